/*
 * A shared Rectangle callback that ignores its argument and does nothing.
 */
package net.garvalor.norlalia.ui.draw.create

import net.garvalor.norlalia.model.Rectangle

internal object PresetDrawSizeViewPreviewAction : (Rectangle) -> Unit {
    override fun invoke(it: Rectangle) {}
}
