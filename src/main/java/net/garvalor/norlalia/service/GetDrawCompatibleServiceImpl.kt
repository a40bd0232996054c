/*
 * Resolves a Draw reference to its stored entity by choosing the canvas or animation DAO from the
 * draw type and looking up the draw id there.
 */
package net.garvalor.norlalia.service

import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

class GetDrawCompatibleServiceImpl(
    private val canvasDao: CanvasDao,
    private val animationDao: AnimationDao
) : GetDrawCompatibleService {
    override fun execute(draw: Draw): DrawCompatible {
        // This when is an expression with no else branch, so it must cover every DrawType value,
        // and a new type needs a branch here.
        return when (draw.drawType) {
            DrawType.CANVAS -> {
                canvasDao.findById(draw.id)
            }
            DrawType.ANIMATION -> {
                animationDao.findById(draw.id)
            }
        }
    }
}
