/*
 * Stores a duration in seconds for one frame of an animation, keyed by frame index.
 */
package net.garvalor.norlalia.service.localdata

import net.garvalor.norlalia.common.model.application.DrawDeletable
import net.garvalor.norlalia.common.model.application.DrawInsertable
import net.garvalor.norlalia.common.model.application.DrawUpdatable

class AnimationFrameOptions(
        var id: Int = 0,
        val animationId: Int,
        var frameIndex: Int,
        var seconds: Float
) : DrawUpdatable, DrawDeletable, DrawInsertable {

    /**
     * Duplicates the options under another animation with id reset to 0, keeping frame index and
     * seconds, as the cell and layer copies do.
     */
    fun copy(animationId: Int): AnimationFrameOptions {
        return AnimationFrameOptions(
                id = 0,
                animationId = animationId,
                frameIndex = frameIndex,
                seconds = seconds
        )
    }

}
