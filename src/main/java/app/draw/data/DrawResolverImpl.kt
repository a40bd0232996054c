/*
 * Resolves a Draw to its stored canvas or animation, choosing the DAO by drawType.
 */
package app.draw.data

import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawCompatible
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.CanvasDao

class DrawResolverImpl(
    val canvasDao: CanvasDao,
    val animationDao: AnimationDao,
) : DrawResolver {
    /**
     * Both branches use !!, so an id with no stored row throws NullPointerException instead of
     * returning.
     */
    override fun resolve(draw: Draw): DrawCompatible =
            when (draw.drawType) {
                DrawType.CANVAS -> canvasDao.findById(draw.id)!!
                DrawType.ANIMATION -> animationDao.findById(draw.id)!!
            }
}
