/*
 * Shows the animated anniversary balloon drawable, filling its parent and cropped to fit. It loads
 * the drawable through a Coil image loader built from the app-wide one, with a decoder that can
 * play animated images added.
 */
package anniversary

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import androidx.compose.foundation.layout.fillMaxSize
import net.garvalor.norlalia.R

@Composable
fun AnniversaryBalloon() {
    val context = LocalContext.current
    // The balloon is animated, so the shared loader gets a GIF decoder
    val imageLoader = Coil.imageLoader(context).newBuilder()
        .components {
            // ImageDecoder is available only from API 28 (P), so older devices fall back to Coil's
            // own GIF decoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    // The content description is null, so accessibility services skip the image.
    Image(
        painter = rememberAsyncImagePainter(model = R.drawable.anniversary_balloon, imageLoader = imageLoader),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
