/*
 * Shows the previous-frame onion skin view only while that skin is enabled and skins are not
 * hidden, and sets it to GONE otherwise. The view is updated whenever either flow emits.
 */
package app.draw

import android.view.View
import kotlinx.coroutines.flow.combine
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

suspend fun DrawActivity.observeOnionSkinPrevious() {
    viewModel.onionSkinPreviousEnabled.combine(viewModel.onionSkinHidden) { prevEnabled, hidden ->
        prevEnabled && !hidden
    }.collect { enabled ->
        binding.onionSkinPreviousFrameView.visibility =
            if (enabled) View.VISIBLE else View.GONE
    }
}
