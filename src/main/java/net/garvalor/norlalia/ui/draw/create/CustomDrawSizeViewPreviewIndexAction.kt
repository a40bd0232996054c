/*
 * A shared Int callback that discards the index and does nothing.
 */
package net.garvalor.norlalia.ui.draw.create

internal object CustomDrawSizeViewPreviewIndexAction : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
