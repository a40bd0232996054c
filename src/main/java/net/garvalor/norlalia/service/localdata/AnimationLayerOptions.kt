/*
 * Stores visibility and transparency for one layer of an animation, keyed by layer index.
 */
package net.garvalor.norlalia.service.localdata

import net.garvalor.norlalia.common.model.application.DrawDeletable
import net.garvalor.norlalia.common.model.application.DrawInsertable
import net.garvalor.norlalia.common.model.application.DrawUpdatable

class AnimationLayerOptions(
        var id: Int = 0,
        val animationId: Int,
        var layerIndex: Int,
        var isVisible: Boolean,
        var transparency: Float
) : DrawUpdatable, DrawDeletable, DrawInsertable {

    /**
     * Duplicates the settings under the given animationId with id reset to 0, so the copy shares
     * no id with the original; visibility and transparency carry over unchanged.
     */
    fun copy(animationId: Int): AnimationLayerOptions {
        return AnimationLayerOptions(
                id = 0,
                animationId = animationId,
                layerIndex = layerIndex,
                isVisible = isVisible,
                transparency = transparency
        )
    }

}
