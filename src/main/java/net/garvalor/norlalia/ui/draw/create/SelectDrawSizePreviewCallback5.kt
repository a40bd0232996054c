package net.garvalor.norlalia.ui.draw.create

/**
 * Single-Int callback object that ignores its argument and returns Unit.
 */
internal object SelectDrawSizePreviewCallback5 : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
