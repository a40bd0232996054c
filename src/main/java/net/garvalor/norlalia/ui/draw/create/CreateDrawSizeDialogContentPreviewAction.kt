/*
 * A shared no-argument callback that does nothing when invoked.
 */
package net.garvalor.norlalia.ui.draw.create

internal object CreateDrawSizeDialogContentPreviewAction : () -> Unit {
    override fun invoke() {}
}
