/*
 * Builds an eraser pattern tracking event that stores the pattern's label under the key
 * "eraser_pattern", and no other pattern field.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import app.canvas.PenPattern

class DrawOnClickEraserPattern(penPattern: PenPattern) : TrackingEvent {
    override val name = "draw_on_click_eraser_pattern"
    override val extras: Bundle = Bundle().apply {
        putString("eraser_pattern", penPattern.label)
    }
}
