/*
 * Shows the after-frame onion skin view only while that skin is enabled and skins are not hidden,
 * and sets it to GONE otherwise. The view is updated whenever either flow emits.
 */
package app.draw

import android.view.View
import kotlinx.coroutines.flow.combine
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

suspend fun DrawActivity.observeOnionSkinAfter() {
    viewModel.onionSkinAfterEnabled.combine(viewModel.onionSkinHidden) { afterEnabled, hidden ->
        afterEnabled && !hidden
    }.collect { enabled ->
        binding.onionSkinAfterFrameView.visibility =
            if (enabled) View.VISIBLE else View.GONE
    }
}
