package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource

/**
 * A dialog's header picture, scaled to the given width without smoothing so its pixels stay sharp.
 */
@Composable
fun DotpictHeaderImage(modifier: Modifier, @DrawableRes imageRes: Int) {
    Image(
        bitmap = ImageBitmap.imageResource(imageRes),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillWidth,
        filterQuality = FilterQuality.None,
    )
}
