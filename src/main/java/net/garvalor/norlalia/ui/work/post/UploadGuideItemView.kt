/*
 * Draws one upload guide tile: a 120dp image with an 18dp ok or ng icon laid over its top-left
 * corner, then a small title below. The isOk flag picks both the icon and how the main image is
 * drawn. When it is true, the image goes through DotImage as an Android bitmap. When it is false,
 * the plain Compose Image draws it.
 */
package net.garvalor.norlalia.ui.work.post

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.DotImage

@Composable
fun UploadGuideItemView(
    modifier: Modifier = Modifier,
    isOk: Boolean,
    image: ImageBitmap,
    title: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // Box draws its children in order, so the icon declared after the image sits on top of it,
        // pinned to the top-left.
        Box(contentAlignment = Alignment.TopStart) {
            if (isOk) {
                // DotImage takes an Android bitmap, so the ImageBitmap is converted here and again
                // for the icon below.
                DotImage(modifier = Modifier.size(120.dp), bitmap = image.asAndroidBitmap())
            } else {
                // A null contentDescription means accessibility services treat the image as
                // decorative.
                Image(bitmap = image, contentDescription = null, modifier = Modifier.size(120.dp))
            }

            DotImage(
                modifier = Modifier.size(18.dp),
                bitmap = ImageBitmap.imageResource(id = if (isOk) R.drawable.ic_upload_ok else R.drawable.ic_upload_ng).asAndroidBitmap(),
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Text(text = title, color = colorResource(id = R.color.text_black), fontWeight = FontWeight.W500, fontSize = 10.sp)
    }
}

@Preview
@Composable
fun UploadGuideItemPreview() {
    // With isOk false, the preview shows the plain Image path and the ng icon.
    UploadGuideItemView(
        isOk = false,
        image = ImageBitmap.imageResource(R.drawable.picko_oekaki),
        title = stringResource(R.string.pixelart),
    )
}
