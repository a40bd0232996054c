/*
 * Lays out the save screen: a toolbar whose action text triggers saving, above the source bitmap
 * with a cropping overlay. The cropper reports itself through a callback that stores a
 * BitmapSource in a local variable. The save click reads that variable, asks it for the cropped
 * bitmap and passes the bitmap to onClickSaveButton only when one is produced. ImageCropper pushes
 * the size and the bitmap into the Android cropper view each time its update runs.
 */
package app.save.ui

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.R

@Composable
internal fun SaveScreen(
    saveTitle: String,
    bitmap: Bitmap?,
    bitmapWidth: Float,
    bitmapHeight: Float,
    onClickNavigationBack: () -> Unit,
    onClickSaveButton: (Bitmap) -> Unit,
) {
    // Set by the cropper view once it is created, read when the save button is clicked.
    var cropperViewBitmapSourceRef: BitmapSource? = null

    Column(
        modifier = Modifier
            .background(colorResource(R.color.background_white))
            .fillMaxSize()
    ) {
        // The title is left empty and saveTitle is placed in the actions slot, so the whole
        // full-height box around it is the click target.
        NorlaliaToolbar(
            title = "",
            navigationIconResId = R.drawable.ic_back,
            actions = {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable {
                            // This is null before the cropper has reported, and whenever bitmap is
                            // null because no cropper is composed; cropping errors also come back
                            // as null.
                            val croppedBitmap = cropperViewBitmapSourceRef?.getBitmap()
                            // A null result makes the click do nothing, so onClickSaveButton never
                            // receives a missing bitmap.
                            if (croppedBitmap != null) {
                                onClickSaveButton(croppedBitmap)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = saveTitle,
                        modifier = Modifier.padding(end = 16.dp),
                        color = colorResource(R.color.primary),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            },
            onClickNavigationIcon = onClickNavigationBack,
        )
        Box(modifier = Modifier.fillMaxSize()) {
            if (bitmap != null) {
                // It is drawn first, so the cropper, a later child of the same Box, sits on top;
                // the image is inset by 8dp while the cropper fills the Box.
                BitmapImage(Modifier.padding(8.dp).fillMaxSize(), bitmap)
                ImageCropper(
                    modifier = Modifier.fillMaxSize(),
                    bitmap = bitmap,
                    bitmapWidth = bitmapWidth,
                    bitmapHeight = bitmapHeight,
                    imageCropperViewRefFactory = { bitmapSource -> cropperViewBitmapSourceRef = bitmapSource },
                )
            }
        }
    }
}

@Composable
internal fun ImageCropper(
    modifier: Modifier = Modifier,
    bitmap: Bitmap,
    bitmapWidth: Float,
    bitmapHeight: Float,
    imageCropperViewRefFactory: (BitmapSource) -> Unit,
) {
    // Each update run sets the view's size fields, invalidates it, sets the bitmap, and then hands
    // the callback a new CropperViewBitmapSource wrapping the same view.
    AndroidView(
        factory = ImageCropperViewFactory,
        modifier = modifier,
        update = { view ->
            view.bitmapWidth = bitmapWidth
            view.bitmapHeight = bitmapHeight
            view.invalidate()
            view.setImageBitmap(bitmap)
            imageCropperViewRefFactory(CropperViewBitmapSource(view))
        })
}
