/*
 * Mirrors a nullable bitmap flow onto settingImageView: null hides the view, and a bitmap is shown
 * in it.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class CroppedBitmapCollector(
    private val activity: DrawActivity
) : FlowCollector<Bitmap?> {
    override suspend fun emit(value: Bitmap?) {
        if (value == null) {
            // INVISIBLE keeps the view's layout space, and the last bitmap stays set on the view
            // while it is hidden.
            activity.binding.settingImageView.visibility = View.INVISIBLE
        } else {
            activity.binding.settingImageView.visibility = View.VISIBLE
            activity.binding.settingImageView.setImageBitmap(value)
        }
    }
}
