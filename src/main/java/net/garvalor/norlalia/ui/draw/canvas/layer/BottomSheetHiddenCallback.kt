/*
 * Reacts to the bottom sheet reaching STATE_HIDDEN by removing the fragment from its parent
 * fragment manager. When fragment.sheetHidden is true the removal is committed at once. Otherwise
 * the root view first fades out over 200 ms, and FadeOutEndListener commits the removal when the
 * fade ends. Slide progress is ignored.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View
import android.view.animation.AlphaAnimation
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetHiddenCallback(
    private val fragment: CanvasLayersFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            if (fragment.sheetHidden) {
                fragment.parentFragmentManager.commit {
                    remove(fragment)
                }
            } else {
                fragment.binding!!.root.startAnimation(
                    AlphaAnimation(1.0f, 0.0f).apply {
                        duration = 200
                        // fillAfter keeps the view at zero alpha after the animation, so it does
                        // not reappear before the removal is committed.
                        fillAfter = true
                        setAnimationListener(FadeOutEndListener(fragment))
                    }
                )
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
