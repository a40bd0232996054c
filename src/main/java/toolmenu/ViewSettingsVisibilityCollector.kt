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
     * Exactly one active border is VISIBLE for each Divisions value. The others are INVISIBLE rather
     * than GONE, so they keep their layout space.
     */
    private class VisibilityStateCollector(
        private val binding: PenOptionsBaseBinding
    ) : FlowCollector<Divisions> {

        override suspend fun emit(value: Divisions) {
            when (value) {
                Divisions.ALL -> {
                    binding.guideSection1ActiveBorder.visibility = View.VISIBLE
                    binding.guideSection4ActiveBorder.visibility = View.INVISIBLE
                    binding.guideSection9ActiveBorder.visibility = View.INVISIBLE
                }
                Divisions.TWO -> {
                    binding.guideSection1ActiveBorder.visibility = View.INVISIBLE
                    binding.guideSection4ActiveBorder.visibility = View.VISIBLE
                    binding.guideSection9ActiveBorder.visibility = View.INVISIBLE
                }
                Divisions.THREE -> {
                    binding.guideSection1ActiveBorder.visibility = View.INVISIBLE
                    binding.guideSection4ActiveBorder.visibility = View.INVISIBLE
                    binding.guideSection9ActiveBorder.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Suspends while collecting selectionScope. Cancelling the calling coroutine stops the border
     * updates.
     */
    suspend fun collect() {
        fragment.settingsViewModel.selectionScope.collect(
            VisibilityStateCollector(binding)
        )
    }
}
