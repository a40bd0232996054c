package app.bitmap

import net.garvalor.norlalia.common.model.application.DPColorMap

object ColorSampler {
    /**
     * Returns the color at the offset position, or the color at the center position
     * when the offset position lies outside the map.
     */
    fun sampleColor(centerX: Int, centerY: Int, gridDeltaX: Int, gridDeltaY: Int, map: DPColorMap): Int {
        val newX = centerX + gridDeltaX
        val newY = centerY + gridDeltaY

        // Only the offset is bounds-checked; e.g. center (0, 0) with delta (-1, 0) returns the
        // center's own color.
        return if (newX < 0 || newX >= map.size.width || newY < 0 || newY >= map.size.height) {
            map.getColor(centerX, centerY)
        } else {
            map.getColor(newX, newY)
        }
    }
}
