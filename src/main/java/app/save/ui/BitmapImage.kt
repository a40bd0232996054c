package app.save.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap

/**
 * Shows the bitmap fitted into modifier's bounds, scaled nearest-neighbour so the pixels stay sharp.
 */
@Composable
fun BitmapImage(modifier: Modifier, bitmap: Bitmap) {
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = modifier,
        filterQuality = FilterQuality.None,
    )
}
