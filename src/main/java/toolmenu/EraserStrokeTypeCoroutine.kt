/*
 * Feeds the tool flow of the settings view model into the stroke type buttons. run suspends until
 * the flow ends or is cancelled.
 */
package toolmenu

import app.databinding3.EraserOptionsBaseBinding

internal class EraserStrokeTypeCoroutine(
    private val fragment: EraserMenuDialogFragment,
    private val binding: EraserOptionsBaseBinding
) {
    suspend fun run() {
        fragment.settingsViewModel.tool
            .collect(EraserStrokeTypeCollector(binding))
    }
}
