/*
 * Pushes each emitted background color onto the color pencil view, suspending for as long as
 * collection lasts.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

class ColorUpdateCoroutine(
    private val fragment: AnimationTimelineFragment
) {
    suspend fun run() {
        fragment.animationViewModel.backgroundColor.collect {
            fragment.binding!!.colorPencilView.setColor(it)
        }
    }
}
