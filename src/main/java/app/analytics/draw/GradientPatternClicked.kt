/*
 * Records a gradient pattern choice by storing the StepCount's label under "gradient_pattern",
 * read once at construction.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import app.canvas.StepCount

class GradientPatternClicked(
    stepCount: StepCount,
) : TrackingEvent {
    override val name: String = "draw_on_click_gradient_pattern"

    private val params = Bundle().apply {
        putString("gradient_pattern", stepCount.label)
    }

    override val extras: Bundle
        get() = params

}
