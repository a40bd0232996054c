/*
 * Shows a drawable resource in a DotImageView hosted in Compose, with an optional click handler.
 * The preview renders a sample pixel-art drawable in a 128 dp square.
 */
package net.garvalor.norlalia.component.compose

import android.widget.ImageView
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.DotImageView
import net.garvalor.norlalia.extension.setOnOneClickListener

@Composable
fun LocalPixelartImage(
    modifier: Modifier = Modifier,
    resource: Int,
    onClickHandler: (() -> Unit)? = null
) {
    // The factory builds the view once. The update block then sets the image, so a changed
    // resource id reaches the existing view.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            DotImageView(context).apply {
                // CENTER_CROP fills the bounds and crops any overflow instead of letting the image
                // scale down.
                scaleType = ImageView.ScaleType.CENTER_CROP
                adjustViewBounds = true
                // The listener is always attached. With a null handler, the ?. call makes a click
                // do nothing.
                setOnOneClickListener { onClickHandler?.invoke() }
            }
        },
        update = {
            it.setImageResource(resource)
        }
    )
}

@Preview
@Composable
fun LocalPixelartImagePreview() {
    LocalPixelartImage(
        modifier = Modifier.size(width = 128.dp, height = 128.dp),
        resource = R.drawable.everyones_pixelart
    )
}
