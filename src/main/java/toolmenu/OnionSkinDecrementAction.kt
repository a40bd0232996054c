package toolmenu

/**
 * Sets the pen size to one below its current value.
 */
class OnionSkinDecrementAction(private val fragment: ShapeMenuDialogFragment) : () -> Unit {

    override fun invoke() {
        // Reads the size from the shape model but writes it through the draw model.
        fragment.getDrawViewModel().setPenSize((fragment.getShapeViewModel().penSize.value - 1))
    }
}
