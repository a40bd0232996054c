/*
 * Adapts a DrawSize pick for the selection callback by building a Rectangle from its width and
 * height and adding the isResize flag fixed at construction.
 */
package net.garvalor.norlalia.ui.draw.create

import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.model.api.DrawSize

internal class SelectDrawSizeViewPresetAction(
    private val onSelectItem: (Rectangle, Boolean) -> Unit, private val isResize: Boolean
) : (DrawSize) -> Unit {

    override operator fun invoke(drawSize: DrawSize) {
        onSelectItem.invoke(Rectangle(drawSize.width, drawSize.height), isResize)
    }
}
