/*
 * A shared DrawSize callback that ignores its argument and returns immediately.
 */
package net.garvalor.norlalia.ui.draw.create

import net.garvalor.norlalia.model.api.DrawSize

internal object CustomDrawSizeViewPreviewAction : (DrawSize) -> Unit {
    override fun invoke(it: DrawSize) {}
}
