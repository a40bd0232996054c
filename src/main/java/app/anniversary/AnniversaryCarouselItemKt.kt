/*
 * Draws one anniversary carousel card: a 320 by 160 dp tappable box with the image filling the
 * whole card and the view model's title in a 20 dp translucent strip along the bottom. A tap
 * anywhere on the card calls the supplied callback.
 */
package app.anniversary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.save.ui.DotImage
import app.save.ui.clickableRipple
import button.ButtonTextStyles
import net.garvalor.norlalia.R

@Composable
fun AnniversaryCarouselItem(
    viewModel: AnniversaryCarouselItemViewModel,
    onClickItem: () -> Unit,
) {
    // BottomCenter alignment is what places the title strip on the bottom edge; the image is not
    // moved by it because it fills the box.
    Box(
        modifier = Modifier.clickableRipple(
            enabled = true,
            onClick = onClickItem
        )
            .width(320.dp)
            .height(160.dp)
            .background(colorResource(R.color.mono00)),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Drawn first, so the title Text that follows is painted on top of the image.
        DotImage(
            imageUrl = viewModel.imageUrl,
            modifier = Modifier.fillMaxSize()
        )

        // Title bar laid over the bottom of the image
        Text(
            text = viewModel.title,
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.mono00_alpha80)),
            style = ButtonTextStyles.style12,
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
        )
    }
}
