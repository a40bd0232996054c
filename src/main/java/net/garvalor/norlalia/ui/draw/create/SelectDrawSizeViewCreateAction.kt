/*
 * Wraps a width-and-height callback, passing both values through unchanged in the same order.
 */
package net.garvalor.norlalia.ui.draw.create

internal class SelectDrawSizeViewCreateAction(
    private val onClickCreate: (Int, Int) -> Unit
) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        onClickCreate.invoke(width, height)
    }
}
