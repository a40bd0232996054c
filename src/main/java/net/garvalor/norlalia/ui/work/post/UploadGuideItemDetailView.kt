/*
 * Builds a Compose detail view for one upload guide item: a top bar with a close icon, a 240dp
 * image with a small badge laid over it, a title, a description and a close button. The isOk flag
 * drives both the way the main image is drawn and which badge resource is shown. The close icon
 * and the bottom button both call the same onClickClose callback, so the caller handles dismissal
 * in one place. A preview function renders the view with sample resources.
 */
package net.garvalor.norlalia.ui.work.post

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.DotImage
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton

@Composable
fun UploadGuideItemDetailView(
    isOk: Boolean,
    image: ImageBitmap,
    title: String,
    description: String,
    onClickClose: () -> Unit
) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.background_white)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 1f this Spacer takes all the width the Row has left, which pushes the
            // icon to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // Modifiers apply in order, so the 16dp padding sits inside the 54dp box and the
            // clickable after it covers only the inner 22dp square (54 - 2 × 16).
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .width(54.dp)
                    .height(54.dp)
                    .padding(16.dp)
                    .clickable(onClick = onClickClose),
                tint = colorResource(id = R.color.primary)
            )
        }

        // Box draws its children in order, each at the top-start corner by default, so the 36dp
        // badge is drawn over the top-left corner of the 240dp image.
        Box {
            if (isOk) {
                // DotImage takes an Android Bitmap rather than an ImageBitmap, hence the
                // asAndroidBitmap conversion; the false branch draws the same ImageBitmap with the
                // standard Image instead.
                DotImage(
                    modifier = Modifier.size(240.dp),
                    bitmap = image.asAndroidBitmap()
                )
            } else {
                Image(
                    bitmap = image,
                    contentDescription = null,
                    modifier = Modifier.size(240.dp)
                )
            }
            // The badge reuses isOk to choose between the two upload drawables, so it always
            // matches the branch used for the main image.
            DotImage(
                modifier = Modifier.size(36.dp),
                bitmap = ImageBitmap
                    .imageResource(
                        id = if (isOk) R.drawable.ic_upload_ok else R.drawable.ic_upload_ng
                    )
                    .asAndroidBitmap()
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The title and description share the same 24dp side padding and colour and differ only in
        // size and weight (16sp W700 against 12sp W400).
        Text(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            text = title,
            color = colorResource(id = R.color.text_black),
            fontSize = 16.sp,
            fontWeight = FontWeight.W700
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            text = description,
            color = colorResource(id = R.color.text_black),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400
        )

        Spacer(modifier = Modifier.height(24.dp))

        // A transparent fill with a 2dp primary border and primary tint gives an outlined button.
        // It shares the close callback with the top icon.
        NorlaliaButton(
            modifier = Modifier
                .width(240.dp)
                .height(56.dp),
            title = stringResource(id = R.string.close),
            fontSize = 16.sp,
            onClick = onClickClose,
            color = Color.Transparent,
            border = BorderStroke(width = 2.dp, color = colorResource(id = R.color.primary)),
            tintColor = colorResource(id = R.color.primary)
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Preview
@Composable
fun UploadGuideItemDetailPreview() {
    // With isOk false, the preview shows the plain Image branch and the upload_ng badge, and its
    // close lambda does nothing.
    UploadGuideItemDetailView(
        isOk = false,
        image = ImageBitmap.imageResource(id = R.drawable.picko_oekaki),
        title = stringResource(id = R.string.pixelart),
        description = stringResource(id = R.string.pixelart_detail),
        onClickClose = { }
    )
}
