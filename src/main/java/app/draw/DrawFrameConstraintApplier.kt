/*
 * Positions previewImageView inside paletteLayout from a received DrawFrame, using the frame's
 * start and top targets and its horizontal and vertical biases, each keyed by the preview view's
 * id.
 */
package app.draw

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class DrawFrameConstraintApplier<T>(private val activity: DrawActivity) : yg.c_2<T> {

    override fun accept(value: T) {
        // Any value that is not a DrawFrame throws ClassCastException here.
        val drawFrame = value as DrawFrame
        // The set is given paletteLayout both before the edits and after them.
        val constraintSet = androidx.constraintlayout.widget.b_2()
        constraintSet.d(activity.binding.paletteLayout)
        // anchor sides: 6 is start, 3 is top
        constraintSet.n(activity.binding.previewImageView.id, 6, drawFrame.startTarget)
        constraintSet.n(activity.binding.previewImageView.id, 3, drawFrame.topTarget)
        constraintSet.h(activity.binding.previewImageView.id, drawFrame.horizontalBias)
        constraintSet.g(activity.binding.previewImageView.id, drawFrame.verticalBias)
        constraintSet.a(activity.binding.paletteLayout)
    }
}
