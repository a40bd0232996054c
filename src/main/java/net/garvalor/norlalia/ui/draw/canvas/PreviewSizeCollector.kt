/*
 * Copies each emitted Int into drawPreviewView's previewSize, one property assignment per
 * emission.
 */
package net.garvalor.norlalia.ui.draw.canvas

import kotlinx.coroutines.flow.FlowCollector

class PreviewSizeCollector(
    private val activity: DrawActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.drawPreviewView.previewSize = value
    }
}
