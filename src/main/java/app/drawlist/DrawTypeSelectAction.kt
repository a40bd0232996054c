/*
 * Turns a tab position into a draw type and passes it to the callback: 0 gives CANVAS, 1 gives
 * ANIMATION, and any other index throws.
 */
package app.drawlist

import net.garvalor.norlalia.common.model.application.DrawType

class DrawTypeSelectAction(
    private val onSelectDrawType: (DrawType) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        val drawType = when (index) {
            0 -> DrawType.CANVAS
            1 -> DrawType.ANIMATION
            else -> error("存在しないindexです")
        }
        onSelectDrawType(drawType)
    }
}
