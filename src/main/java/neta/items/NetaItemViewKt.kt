/*
 * Draws one 160dp-tall row for a NetaItemViewModel, with a square image on the left and a centred
 * text column filling the rest of the width. Data flows one way: the view model's fields feed the
 * image, title, tag and button label. The optional callbacks get that same view model back when
 * the tag area or the button is tapped. The image tap uses EmptyAction, so tapping the image does
 * nothing.
 */
package neta.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.save.ui.DotImage
import app.save.ui.TextButton
import net.garvalor.norlalia.R

/**
 * Both callbacks default to null; a null callback makes its tap a no-op through the safe call.
 */
@Composable
fun NetaItemScreen(viewModel: NetaItemViewModel, onClickMain: ((NetaItemViewModel) -> Unit)? = null, onClickTag: ((NetaItemViewModel) -> Unit)? = null) {
    Row(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.background_white),
                shape = RectangleShape
            )
            .fillMaxWidth()
            .height(160.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is 160dp square, the same as the row height, so it fills the left edge from
        // top to bottom.
        DotImage(
            imageUrl = viewModel.imageUrl,
            modifier = Modifier.size(160.dp),
            onClick = EmptyAction
        )
        // weight(1f, true) gives this column all the width left after the image.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 8.dp)
                .weight(1f, true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one above the button split the free height equally. That centres
            // the title and tag above the button, which keeps 16dp below it.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = viewModel.title,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.text_primary),
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // An empty tag drops the whole tag block, including its 6dp gap and click area, so no
            // bare "#" is shown.
            if (viewModel.tag.isNotEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth().clickable {
                        onClickTag?.invoke(viewModel)
                    }
                ) {
                    Spacer(modifier = Modifier.height(6.dp))
                    // The "#" is prepended here, so tag holds the bare text; a long tag is cut to
                    // one line with an ellipsis.
                    Text(
                        text = "#" + viewModel.tag,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.primary),
                        fontWeight = FontWeight.Bold,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // The button has a fixed 120x30dp size whatever the title length.
            TextButton(title = viewModel.buttonTitle, modifier = Modifier.size(120.dp, 30.dp), onClick = {
                onClickMain?.invoke(viewModel)
            })
            Spacer(Modifier.height(16.dp))
        }
    }
}
