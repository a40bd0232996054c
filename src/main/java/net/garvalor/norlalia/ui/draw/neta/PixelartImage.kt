/*
 * Wraps a classic ImageView in Compose so Glide can load a remote image through a pixel-art bitmap
 * transformation, with an optional click callback and a sample preview.
 */
package net.garvalor.norlalia.ui.draw.neta

import android.widget.ImageView
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.PixelartBitmapTransformation
import net.garvalor.norlalia.extension.setOnOneClickListener

@Composable
fun PixelartImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    onClickHandler: (() -> Unit)? = null
) {
    // The ImageView is built inside factory, which AndroidView runs once per view;
    // imageUrl and onClickHandler are read in update, which runs on every recomposition.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        },
        update = { imageView ->
            imageView.apply {
                // Layout previews show a bundled sample instead of loading the URL
                if (isInEditMode) {
                    setImageResource(R.drawable.sapoko_fine)
                } else {
                    // A transparent drawable shows while the URL loads, and a fallback image
                    // replaces it if the load fails.
                    Glide.with(this.context)
                        .load(imageUrl)
                        .placeholder(R.drawable.transparent)
                        .error(R.drawable.noimage)
                        .centerInside()
                        .transform(PixelartBitmapTransformation())
                        .into(this)
                }

                // Set again on each update with the onClickHandler current at that time; when no
                // handler was passed, a click does nothing.
                setOnOneClickListener {
                    onClickHandler?.invoke()
                }
            }
        }
    )
}

@Preview
@Composable
fun PixelartImagePreview() {
    // A fixed 128 dp size is passed here because PixelartImage sets no size of its own and uses
    // only the caller's modifier.
    PixelartImage(
        imageUrl = "https://images.example/official_events/rainy_day.png",
        modifier = Modifier.size(128.dp)
    )
}
