/*
 * Removes the timeline fragment from its parent once its bottom sheet reaches the hidden state. If
 * hasAnimatedIn is true, removal is immediate. Otherwise the root view fades out first, and
 * FragmentRemovingAnimationListener removes the fragment when that fade ends.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.View
import android.view.animation.AlphaAnimation
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHiddenCallback(
    private val fragment: AnimationTimelineFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {
        // Do nothing.
    }

    override fun onStateChanged(view: View, newState: Int) {
        // Every other state, such as dragging or expanded, is ignored.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            if (fragment.hasAnimatedIn) {
                fragment.parentFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
            } else {
                AlphaAnimation(1f, 0f).apply {
                    duration = 200
                    // fillAfter keeps the root at alpha 0 after the 200 ms fade, so it does not
                    // reappear before the removal commits.
                    fillAfter = true
                    setAnimationListener(FragmentRemovingAnimationListener(fragment))
                }.also {
                    fragment.binding!!.root.startAnimation(it)
                }
            }
        }
    }
}
