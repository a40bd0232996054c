/*
 * Hosts the DotImageView view inside Compose. The factory builds the view once and sets a scale
 * type only when one is given, while update pushes the current bitmap again on every
 * recomposition.
 */
package picker

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun DotImageView(
    modifier: Modifier = Modifier,
    bitmap: Bitmap,
    scaleType: ImageView.ScaleType? = null
) {
    AndroidView(
        factory = { context -> net.garvalor.norlalia.viewcommon.view.DotImageView(context).apply {
            scaleType?.let { this.scaleType = it }
        } },
        modifier = modifier,
        update = { it.setImageBitmap(bitmap) }
    )
}
