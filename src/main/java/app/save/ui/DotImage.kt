/*
 * Shows a DotImageView in Compose that loads the image at imageUrl. It can also run a click
 * callback.
 */
package app.save.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import app.util.ClickUtils

import net.garvalor.norlalia.viewcommon.view.DotImageView
import net.garvalor.norlalia.viewcommon.view.loadImage

@Composable
fun DotImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    AndroidView(
        factory = { context ->
            DotImageView(context, null, 6).apply {
                // The URL is loaded when the view is created. The update block loads it again when
                // recomposition passes a new value.
                loadImage(imageUrl)
                // The click handler is set only in the factory, so a changed or later-added
                // onClick does not reach an existing view.
                if (onClick != null) {
                    ClickUtils.setOnClick(this, OnViewClick(onClick))
                }
            }
        },
        update = { imageView ->
            imageView.loadImage(imageUrl)
        },
        modifier = modifier,
    )
}
