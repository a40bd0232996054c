/*
 * Draws the join banner for an odai. A primary-coloured panel shows the hashtagged title, two
 * lines of description and two decorative images, with a join button and a strip image below it.
 * It holds no state: the title comes in as a string and the click goes straight to the button, so
 * the caller decides what joining does.
 */
package odai

import app.carousel.ui.TitleLabel
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import app.save.ui.TitleButton
import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.ButtonSize
import net.garvalor.norlalia.R

@Composable
fun OdaiJoinBanner(
    odaiTitle: String,
    onClickJoin: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // A Box stacks its children in order, so the two images that follow are drawn over the
        // text column instead of beside it.
        Box(
            modifier = Modifier.background(colorResource(R.color.primary), RectangleShape)
        ) {
            Column {
                Spacer(modifier = Modifier.height(12.dp))
                TitleLabel(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    title = "# $odaiTitle"
                )

                Spacer(modifier = Modifier.height(16.dp))

                Row {
                    // The 128 dp gap keeps the description clear of the 90 dp image placed 22 dp
                    // from the start, which ends at 22 + 90 = 112 dp.
                    Spacer(modifier = Modifier.width(128.dp))
                    Column {
                        Text(
                            text = stringResource(R.string.daily_theme_description1),
                            color = colorResource(android.R.color.white),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = stringResource(R.string.daily_theme_description2),
                            color = colorResource(android.R.color.white),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )

                        // These spacers and the text set the panel height, since the Box wraps its
                        // tallest child; the start image reaches 28 + 90 = 118 dp from the top.
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }

            Box(
                modifier = Modifier.padding(start = 22.dp, top = 28.dp)
            ) {
                // A null content description marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painterResource(R.drawable.odai_original),
                    null,
                    Modifier
                        .width(90.dp)
                        .height(90.dp),
                )
            }
            // fillMaxWidth here also stretches the outer Box, and so the primary background,
            // across the full width, while TopEnd pins the 98 dp image to its top end corner.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopEnd
            ) {
                Image(
                    painterResource(R.drawable.odai_picko),
                    null,
                    Modifier
                        .width(98.dp)
                        .height(98.dp),
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button's own 24 dp horizontal padding adds to the column's 24 dp padding, so it
            // sits 48 dp in from each side of the banner.
            TitleButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                title = stringResource(id = R.string.join),
                buttonSize = ButtonSize.M(),
                onClick = onClickJoin
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The size is fixed at 277 by 30 dp, so the image does not scale with the screen
            // width.
            Image(
                painterResource(R.drawable.everyones_pixelart),
                null,
                Modifier
                    .width(277.dp)
                    .height(30.dp),
            )

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
