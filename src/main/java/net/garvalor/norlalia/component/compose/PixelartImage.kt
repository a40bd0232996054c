/*
 * Shows a remote image in a platform ImageView inside Compose. Glide loads the image and applies a
 * pixel-art transformation, and a tap can call an optional handler. The factory builds the view
 * and attaches its click listener once. The update block starts a new Glide load on each update
 * pass.
 */
package net.garvalor.norlalia.component.compose

import android.widget.ImageView
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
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
    // Keeps the latest handler passed in by a recomposition without rebuilding the view or its
    // listener.
    val currentOnClickHandler by rememberUpdatedState(onClickHandler)
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The factory runs once, so this listener reads the latest handler from
                // updated state.
                setOnOneClickListener { currentOnClickHandler?.invoke() }
            }
        },
        modifier = modifier,
        update = {
            if (it.isInEditMode) {
                // In layout preview and edit mode no Glide load runs, and a bundled drawable is
                // shown.
                it.setImageResource(R.drawable.sapoko_fine)
            } else {
                // A transparent placeholder shows while loading and a fallback drawable on error,
                // and centerInside runs before the pixel-art transform.
                Glide.with(it.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.transparent)
                    .error(R.drawable.noimage)
                    .centerInside()
                    .transform(PixelartBitmapTransformation())
                    .into(it)
            }
        }
    )
}

@Composable
@Preview(showBackground = true)
fun PixelartImagePreview() {
    PixelartImage(
        "https://images.example/official_events/rainy_day.png",
        Modifier.size(128.dp, 128.dp)
    )
}
