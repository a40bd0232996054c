package net.garvalor.norlalia.ui.draw.create

/**
 * Two-Int callback object that discards both arguments and does nothing.
 */
internal object SelectDrawSizePreviewCallback4 : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) = Unit
}
