/*
 * Pushes each emitted DrawArea to four visibleDrawArea properties, so the layer container and both
 * onion-skin views all show the same region.
 */
package net.garvalor.norlalia.ui.draw.canvas

import app.color.DrawArea
import kotlinx.coroutines.flow.FlowCollector

internal class DrawAreaCollector(
    private val activity: DrawActivity
) : FlowCollector<DrawArea> {
    override suspend fun emit(value: DrawArea) {
        activity.binding.layerContainerView.visibleDrawArea = value
        activity.binding.onionSkinPreviousFrameView.visibleDrawArea = value
        activity.binding.onionSkinAfterFrameView.visibleDrawArea = value
        // This layer container is reached through scalableImageView rather than directly from the
        // binding, so it is set separately.
        activity.binding.scalableImageView.layerContainerView.visibleDrawArea = value
    }
}
