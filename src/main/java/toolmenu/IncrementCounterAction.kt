package toolmenu

internal class IncrementCounterAction(
    private val fragment: ShapeMenuDialogFragment,
) : () -> Unit {
    override fun invoke() {
        // Reads the shape size from shapeViewModel, then writes it plus one through drawViewModel.
        fragment.drawViewModel.setBrushSize(fragment.shapeViewModel.brushSize.value + 1)
    }
}
