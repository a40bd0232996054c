/*
 * Declares the operation that duplicates an animation by id.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface CopyAnimationService {
    fun execute(animationId: Int): Single<Draw>
}
