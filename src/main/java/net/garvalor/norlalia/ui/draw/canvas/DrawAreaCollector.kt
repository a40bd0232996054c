package net.garvalor.norlalia.ui.draw.canvas

import app.color.DrawArea
import kotlinx.coroutines.flow.FlowCollector

internal class DrawAreaCollector(
    private val activity: DrawActivity
) : FlowCollector<DrawArea> {
    override suspend fun emit(value: DrawArea) {
        // The layers, both onion-skin views and the scalable image all get the same visible area.
        activity.binding.layerContainerView.setVisibleDrawArea(value)
        activity.binding.onionSkinOverlayView.setVisibleDrawArea(value)
        activity.binding.onionSkinView.setVisibleDrawArea(value)
        activity.binding.scalableImageView.setVisibleDrawArea(value)
    }
}
