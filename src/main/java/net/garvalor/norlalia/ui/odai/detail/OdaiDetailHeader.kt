/*
 * Draws the header of a theme detail screen: a coloured banner that shows the theme title, three
 * lines of description text and overlapping pixel-art images, with a join button and a section
 * image beneath it. The caller passes in a view model that supplies only the title, and a callback
 * that runs when the button is tapped. Everything else comes from fixed resources and dp offsets.
 */
package net.garvalor.norlalia.ui.odai.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.LocalPixelartImage
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton
import net.garvalor.norlalia.ui.odai.OdaiTag

/**
 * Lays out two stacked blocks: the coloured banner, then the button area. The caller decides what
 * joining means through onClickJoin.
 */
@Composable
fun OdaiDetailHeader(
    viewModel: OdaiDetailHeaderViewModel,
    onClickJoin: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box draws its children in order, so the images declared after the text column are
        // painted over the background and text. The banner's height is the tallest of these
        // children.
        Box(
            modifier = Modifier
                .background(colorResource(R.color.primary)),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                // Only the title comes from the view model. The tag keeps a 12dp horizontal inset
                // from the banner edges.
                OdaiTag(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    title = viewModel.title,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The weights split the row's width 45/55. The empty left part leaves room for
                    // the images placed over it, so the description text starts a little under
                    // halfway across.
                    Spacer(modifier = Modifier.weight(0.45f))
                    Column(
                        modifier = Modifier.weight(0.55f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The first two lines share the same size and weight, so they read as one
                        // two-line heading. The third line uses a smaller, lighter style.
                        Text(
                            text = stringResource(id = R.string.daily_theme_description1),
                            color = colorResource(id = android.R.color.white),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W700,
                        )
                        Text(
                            text = stringResource(id = R.string.daily_theme_description2),
                            color = colorResource(id = android.R.color.white),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W700,
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = stringResource(id = R.string.daily_theme_description3),
                            color = colorResource(id = android.R.color.white),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W500,
                        )
                        // This bottom gap, together with the text above it, sets the banner
                        // height. The image boxes also count toward that height: the first reaches
                        // 28 + 88 = 116dp.
                        Spacer(modifier = Modifier.height(18.dp))
                    }
                }
            }
            // The large image spans x 22–110dp and y 28–116dp.
            Box(
                modifier = Modifier.padding(start = 22.dp, top = 28.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                LocalPixelartImage(
                    modifier = Modifier
                        .width(88.dp)
                        .height(88.dp),
                    resId = R.drawable.odai_big,
                )
            }
            // This image starts at x 97dp, so it overlaps the large image by 13dp. Because it is
            // declared later, it is drawn on top.
            Box(
                modifier = Modifier.padding(start = 97.dp, top = 68.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                LocalPixelartImage(
                    modifier = Modifier
                        .width(56.dp)
                        .height(56.dp),
                    resId = R.drawable.odai_original,
                )
            }
            // fillMaxWidth is needed here. Without it, Alignment.TopEnd would have no width to
            // align against, and the image would not sit at the banner's right edge.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopEnd,
            ) {
                LocalPixelartImage(
                    modifier = Modifier
                        .width(98.dp)
                        .height(98.dp),
                    resId = R.drawable.odai_picko,
                )
            }
        }
        // A separate column below the banner holds the button. Its children are centred
        // horizontally, which is what centres the narrower image under the full-width button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            NorlaliaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(id = R.string.join),
                textSize = 16.sp,
                onClick = onClickJoin
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The image has a fixed size, so it stays centred instead of stretching with the
            // screen width.
            LocalPixelartImage(
                modifier = Modifier
                    .width(277.dp)
                    .height(30.dp),
                resId = R.drawable.everyones_pixelart,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Preview that renders the header with a sample title and a join callback that does nothing.
 */
@Composable
@Preview
fun OdaiHeaderPreview() {
    OdaiDetailHeader(
        viewModel = OdaiDetailHeaderViewModel(
            title = "# ショートケーキ"
        ),
        onClickJoin = {},
    )
}
