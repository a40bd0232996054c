/*
 * Declares creating an animation from a stored canvas id, emitting the new drawing asynchronously.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface ConvertAnimationService {
    fun execute(canvasId: Int): Single<Draw>
}
