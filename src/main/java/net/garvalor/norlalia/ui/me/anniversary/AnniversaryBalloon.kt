/*
 * Plays the anniversary balloon drawable as an animated image that fills its space, cropped to
 * fit.
 */
package net.garvalor.norlalia.ui.me.anniversary

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ComponentRegistry
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.repeatCount
import net.garvalor.norlalia.R

@Composable
fun AnniversaryBalloon() {
    val context = LocalContext.current
    val resourceId = R.drawable.anniversary_balloon

    // Copies the ambient image loader and adds a decoder for animated images; a new loader is
    // built each time this function runs.
    val imageLoader = LocalImageLoader.current.newBuilder()
        .componentRegistry(ComponentRegistry.Builder()
            .apply {
                // From API 28 the platform ImageDecoder is used; older devices fall back to Coil's
                // GIF decoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder(context))
                } else {
                    add(GifDecoder())
                }
            }
            .build())
        .build()

    // A repeat count of 0 plays the animation once with no repeats.
    val painter = rememberImagePainter(
        data = resourceId,
        imageLoader = imageLoader,
        builder = {
            repeatCount(0)
        }
    )

    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
