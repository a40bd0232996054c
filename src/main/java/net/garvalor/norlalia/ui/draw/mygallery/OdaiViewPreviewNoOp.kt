/*
 * A no-argument callback that does nothing, for places that require a () -> Unit.
 */
package net.garvalor.norlalia.ui.draw.mygallery

object OdaiViewPreviewNoOp : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
