/*
 * Collects the view model's background bitmap flow and shows each non-null bitmap in the
 * background image view; a null emission leaves the current image as it is.
 */
package app.draw

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class BackgroundBitmapObserver(private val activity: DrawActivity) {
    suspend fun observe() {
        activity.viewModel.backgroundBitmap.collect(BackgroundBitmapApplier(activity))
    }

    class BackgroundBitmapApplier(private val activity: DrawActivity) : FlowCollector<Bitmap?> {
        override suspend fun emit(value: Bitmap?) {
            value?.let {
                activity.binding.backgroundImageView.setImage(it)
            }
        }
    }
}
