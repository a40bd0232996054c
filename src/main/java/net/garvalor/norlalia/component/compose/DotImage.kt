/*
 * Shows a DotImageView inside Compose through AndroidView. The factory builds the view once and
 * applies the optional scale type. The update block sets the bitmap on each recomposition, so a
 * new bitmap reaches the existing view, while a changed type does not. A preview renders a
 * drawable resource at 128 by 128 dp.
 */
package net.garvalor.norlalia.component.compose

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.DotImageView

/**
 * @param modifier Modifier to be applied to the DotImage
 * @param bitmap image set to DotImageView
 * @param type scaleType set to DotImageView
 */
@Composable
fun DotImage(modifier: Modifier = Modifier, bitmap: Bitmap, type: ImageView.ScaleType? = null) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            DotImageView(context).apply {
                // A null type leaves the view's own default scale type untouched.
                type?.let {
                    scaleType = it
                }
            }
        },
        update = {
            it.setImageBitmap(bitmap)
        },
    )
}

@Composable
@Preview
fun DotImagePreview() {
    // The drawable is loaded as an ImageBitmap and converted with asAndroidBitmap, because
    // DotImage takes an Android Bitmap.
    DotImage(
        modifier = Modifier.size(128.dp, 128.dp),
        bitmap = ImageBitmap.imageResource(R.drawable.debug_picko).asAndroidBitmap(),
    )
}
