/*
 * Click handler that forwards each tap to the presenter's play action.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.View

internal class PlayPauseAction(
    private val fragment: AnimationTimelineFragment,
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.presenter.animationOnClickPlay()
    }
}
