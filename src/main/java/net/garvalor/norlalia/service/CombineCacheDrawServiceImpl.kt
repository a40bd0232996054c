/*
 * Routes an export to the canvas or the animation cache service, based on the draw's type, and
 * passes on only the draw's id.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import java.io.File

class CombineCacheDrawServiceImpl(
    private val canvasCacheDrawService: CacheDrawService,
    private val animationCacheDrawService: CacheDrawService,
) : CombineCacheDrawService {
    override fun execute(draw: Draw): Single<File> {
        // The when has no else branch, so adding a DrawType value stops this from compiling until
        // the new value is routed.
        return when (draw.drawType) {
            DrawType.CANVAS -> canvasCacheDrawService.execute(draw.id)
            DrawType.ANIMATION -> animationCacheDrawService.execute(draw.id)
        }
    }
}
