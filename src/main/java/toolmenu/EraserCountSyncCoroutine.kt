/*
 * Copies the settings eraser size into the stepper. run suspends until that flow ends or its
 * coroutine is cancelled.
 */
package toolmenu

import app.databinding3.EraserOptionsBaseBinding

internal class EraserCountSyncCoroutine(
    private val fragment: EraserMenuDialogFragment,
    private val binding: EraserOptionsBaseBinding
) {
    suspend fun run() {
        fragment.settingsViewModel.eraserSize.collect(EraserCountCollector(binding))
    }
}
