/*
 * Wraps a size callback as a function object that forwards each DPDrawSize to it unchanged.
 */
package app.drawsize

import net.garvalor.norlalia.common.model.application.DPDrawSize

private class DrawSizeForwardAction(private val onDrawSizeSelected: (DPDrawSize) -> Unit) : (DPDrawSize) -> Unit {
    override fun invoke(drawSize: DPDrawSize) {
        onDrawSizeSelected.invoke(drawSize)
    }
}
