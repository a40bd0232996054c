/*
 * Removes the timeline fragment through its parent fragment manager when the watched animation
 * ends. BottomSheetHiddenCallback attaches it to its fade-out.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.animation.Animation

class FragmentRemovingAnimationListener(private val fragment: AnimationTimelineFragment) :
    Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        fragment.parentFragmentManager
            .beginTransaction()
            .remove(fragment)
            .commit()
    }

    override fun onAnimationStart(animation: Animation?) {}
}
