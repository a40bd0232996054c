/*
 * Passes a chosen Rectangle straight to the selection callback, paired with the isResize flag
 * captured when the action was built.
 */
package net.garvalor.norlalia.ui.draw.create

import net.garvalor.norlalia.model.Rectangle

internal class SelectDrawSizeViewRectangleAction(
    private val onSelectItem: (Rectangle, Boolean) -> Unit, private val isResize: Boolean
) : (Rectangle) -> Unit {

    override operator fun invoke(rectangle: Rectangle) {
        onSelectItem.invoke(rectangle, isResize)
    }
}
