package toolmenu

import android.view.View
import app.canvas.Divisions
import app.databinding3.PenOptionsBaseBinding
import kotlinx.coroutines.flow.FlowCollector

class ViewSettingsVisibilityCollector(
    private val fragment: ViewSettingsMenuDialogFragment,
    private val binding: PenOptionsBaseBinding,
) {

    /**
     * Exactly one divider is VISIBLE for each Divisions value. The others are INVISIBLE rather
     * than GONE, so they keep their layout space.
     */
    private class VisibilityStateCollector(
        private val binding: PenOptionsBaseBinding
    ) : FlowCollector<Divisions> {

        override suspend fun emit(value: Divisions) {
            when (value) {
                Divisions.PIXEL -> {
                    binding.divider1.visibility = View.VISIBLE
                    binding.divider2.visibility = View.INVISIBLE
                    binding.divider3.visibility = View.INVISIBLE
                }
                Divisions.TWO -> {
                    binding.divider1.visibility = View.INVISIBLE
                    binding.divider2.visibility = View.VISIBLE
                    binding.divider3.visibility = View.INVISIBLE
                }
                Divisions.THREE -> {
                    binding.divider1.visibility = View.INVISIBLE
                    binding.divider2.visibility = View.INVISIBLE
                    binding.divider3.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Suspends while collecting selectionScope. Cancelling the calling coroutine stops the divider
     * updates.
     */
    suspend fun collect() {
        fragment.settingsViewModel.selectionScope.collect(
            VisibilityStateCollector(binding)
        )
    }
}
