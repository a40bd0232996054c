package toolmenu

internal class IncrementCounterAction(
    private val fragment: ShapeMenuDialogFragment,
) : () -> Unit {
    override fun invoke() {
        // Reads selectedIndex from shapeViewModel, then writes that index plus one through
        // drawViewModel.
        fragment.drawViewModel.updateSelectedIndex(fragment.shapeViewModel.selectedIndex.value + 1)
    }
}
