/*
 * Applies each emitted opacity inverted to both onion-skin views, so 0.25 becomes alpha 0.75.
 */
package app.draw

import kotlinx.coroutines.flow.collect
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

public suspend fun DrawActivity.observeAlphaOpacity() {
  viewModel.opacity.collect { it ->
    val alpha: Float = 1.0f - it.toFloat()
    binding.onionSkinOverlayView.alpha = alpha
    binding.onionSkinView.alpha = alpha
  }
}
