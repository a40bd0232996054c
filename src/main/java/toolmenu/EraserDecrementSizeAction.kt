/*
 * Requests the current pen size minus one from the draw view model, so 5 becomes 4.
 */
package toolmenu

internal class EraserDecrementSizeAction(private val fragment: PenMenuDialogFragment)
    : () -> Unit {
    override fun invoke() {
        fragment.drawViewModel.onPenSizeProgressChanged(
            fragment.penViewModel.penSize.value - 1)
    }
}
