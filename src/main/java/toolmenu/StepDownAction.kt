package toolmenu


class StepDownAction(private val fragment: EraserMenuDialogFragment) : Function0<Unit> {
    override fun invoke() {
        // Uses the current brush size minus one, so 5 requests 4.
        fragment.viewModel.onEraserSizeProgressChanged(fragment.settingsViewModel.eraserSize.value - 1)
    }
}
