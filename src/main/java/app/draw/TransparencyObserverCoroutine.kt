/*
 * Pushes every transparency value the view model emits onto the scalable image view.
 */
package app.draw

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

suspend fun DrawActivity.observeTransparency() {
    viewModel.transparency.collect {
        binding.scalableImageView.setTransparency(it)
    }
}
