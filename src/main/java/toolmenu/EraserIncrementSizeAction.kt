/*
 * Requests the current pen size plus one from the draw view model, so 5 becomes 6.
 */
package toolmenu

internal class EraserIncrementSizeAction(private val fragment: PenMenuDialogFragment)
    : () -> Unit {
    override fun invoke() {
        fragment.drawViewModel.onPenSizeProgressChanged(
            fragment.penViewModel.penSize.value + 1)
    }
}
