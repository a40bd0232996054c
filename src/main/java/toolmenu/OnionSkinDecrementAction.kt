package toolmenu

/**
 * Sets the shape size to one below its current value.
 */
class OnionSkinDecrementAction(private val fragment: ShapeMenuDialogFragment) : () -> Unit {

    override fun invoke() {
        // Reads the size from the shape model but writes it through the draw model.
        fragment.drawViewModel.setBrushSize(fragment.shapeViewModel.brushSize.value - 1)
    }
}
