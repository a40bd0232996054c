package toolmenu

import app.draw.controller.DrawViewModel

class StepDownAction(private val fragment: EraserMenuDialogFragment) : Function0<Unit> {
    override fun invoke() {
        // Uses the current brush size minus one, so 5 requests 4. The cast throws if
        // settingsViewModel holds another type.
        fragment.viewModel.changeEraserSize((fragment.settingsViewModel.value as DrawViewModel).brushSize.value.toInt() - 1)
    }
}
