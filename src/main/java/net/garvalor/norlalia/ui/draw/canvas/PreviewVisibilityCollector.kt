/*
 * Shows or hides the draw preview on each boolean emission, copying the main layer bitmaps into
 * the preview when shown and clearing it when hidden.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class PreviewVisibilityCollector(private val activity: DrawActivity) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    (value as Boolean).let { isVisible ->
      activity.binding.drawPreviewView.visibility = if (isVisible) View.VISIBLE else View.GONE

      if (isVisible) {
        // The index keeps each bitmap in the matching preview layer slot, and null bitmaps are
        // skipped.
        activity.binding.layerContainerView.layerImages.forEachIndexed { index, bitmap ->
          bitmap?.let {
            activity.binding.drawPreviewView.layerContainerView.updateLayerImage(it, index)
          }
        }
      } else {
        // Hiding drops both the child views and the layers list, leaving the preview empty until
        // it is shown again.
        activity.binding.drawPreviewView.layerContainerView.run {
          removeAllViews()
          layers = ArrayList()
        }
      }
    }
  }
}
