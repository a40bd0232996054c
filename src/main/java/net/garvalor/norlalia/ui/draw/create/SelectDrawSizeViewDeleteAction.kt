/*
 * Wraps an index callback and forwards each delete index to it unchanged.
 */
package net.garvalor.norlalia.ui.draw.create

internal class SelectDrawSizeViewDeleteAction(
    private val onClickDelete: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onClickDelete.invoke(index)
    }
}
