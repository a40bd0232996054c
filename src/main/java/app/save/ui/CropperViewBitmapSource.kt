/*
 * Adapts an ImageCropperView to BitmapSource; any Throwable thrown while cropping is logged at
 * debug level and returned as a null bitmap.
 */
package app.save.ui

import android.graphics.Bitmap
import android.util.Log

internal class CropperViewBitmapSource(private val view: ImageCropperView) : BitmapSource {

    override fun getBitmap(): Bitmap? {
        return try {
            view.getCroppedBitmap()
        } catch (error: Throwable) {
            Log.d("ImageCropperView", error.message, error)
            null
        }
    }
}
