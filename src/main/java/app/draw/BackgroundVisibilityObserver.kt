/*
 * Shows the background image view only while two view-model flags are both true. The flags are
 * merged with combine, reduced by a logical AND, and each result is written to the view's
 * visibility.
 */
package app.draw

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class BackgroundVisibilityObserver(private val activity: DrawActivity) {
    suspend fun observe() {
        activity.viewModel.firstFlag.combine(activity.viewModel.secondFlag) { firstFlag, secondFlag ->
            BothFlagsCombiner.combine(firstFlag, secondFlag)
        }.collect(BackgroundVisibilityApplier(activity))
    }

    object BothFlagsCombiner {
        fun combine(firstFlag: Boolean, secondFlag: Boolean): Boolean = firstFlag && secondFlag
    }

    class BackgroundVisibilityApplier(private val activity: DrawActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // GONE also takes the hidden view out of the layout.
            activity.binding.backgroundImageView.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
