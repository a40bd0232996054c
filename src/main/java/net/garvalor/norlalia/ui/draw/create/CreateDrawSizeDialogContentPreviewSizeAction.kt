/*
 * A shared two-Int callback that ignores both arguments and does nothing.
 */
package net.garvalor.norlalia.ui.draw.create

internal object CreateDrawSizeDialogContentPreviewSizeAction : (Int, Int) -> Unit {
    override fun invoke(x: Int, y: Int) {}
}
