package net.garvalor.norlalia.ui.draw.create

import net.garvalor.norlalia.model.Rectangle

/**
 * Matches the onSelectItem signature, taking a Rectangle and a Boolean, and ignores both.
 */
internal object SelectDrawSizePreviewCallback6 : (Rectangle, Boolean) -> Unit {
    override fun invoke(p1: Rectangle, p2: Boolean) = Unit
}
