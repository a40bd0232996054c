/*
 * Renders one search result row: a square pixel-art image on the left and, beside it, a centered
 * column with the title, an optional hashtag and an action button. All content comes from the
 * NetaItemViewModel passed in. Both click handlers receive that same view model back, so the
 * caller decides what each tap does. Either handler may be null, and then the matching tap is
 * ignored.
 */
package net.garvalor.norlalia.ui.draw.neta.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.PixelartImage
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton

@Composable
fun NetaItemView(
    viewModel: NetaItemViewModel,
    onClickMainHandler: ((NetaItemViewModel) -> Unit)? = null,
    onClickTagHandler: ((NetaItemViewModel) -> Unit)? = null,
) {
    // The fixed 160dp height matches the square image, so every row has the same size whatever the
    // title length.
    Row(
        modifier = Modifier
            .background(colorResource(R.color.background_white))
            .fillMaxWidth()
            .requiredHeight(160.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PixelartImage(
            imageUrl = viewModel.imageUrl,
            modifier = Modifier.size(160.dp, 160.dp),
        )
        // weight(1f) gives the column all the width left after the 160dp image, and the horizontal
        // padding keeps the text off the image and the edge.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one below share equally the height not used by the text, button
            // and bottom gap. Of 160dp, the button and the 16dp gap take 46dp, so the title and
            // tag sit centered in the upper 114dp.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = viewModel.title,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.text_black),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The whole tag block, including its 6dp gap, is left out when the tag is empty, so
            // the title alone is centered.
            if (viewModel.tag.isNotEmpty()) {
                // The click target is the full-width column, not just the text; with no tag
                // handler a tap does nothing.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClickTagHandler?.invoke(viewModel) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.requiredHeight(6.dp))
                    // The '#' is prepended here, so a tag that already starts with one would show
                    // two.
                    Text(
                        text = "#${viewModel.tag}",
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.primary),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            Spacer(modifier = Modifier
                .weight(1f)
            )
            // The fixed 120 by 30dp size keeps the button the same width whatever its title.
            NorlaliaButton(
                modifier = Modifier.size(120.dp, 30.dp),
                title = viewModel.buttonTitle,
                onClick = { onClickMainHandler?.invoke(viewModel) }
            )
            Spacer(modifier = Modifier.requiredHeight(16.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun NetaItemViewPreview() {
    // The preview sets only the image, title and button title and passes a no-op main handler,
    // leaving the tag handler null.
    NetaItemView(
        viewModel = NetaItemViewModel(
            imageUrl = "https://images.example/official_events/rainy_day.png",
            title = "雨の日のドット絵を描こう",
            buttonTitle = "参加する",
        ),
        onClickMainHandler = {},
    )
}
