/*
 * Click handler that fades the timeline root out over 200 ms and keeps it transparent through
 * fillAfter, then marks the fragment as animated and hides its bottom sheet.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.View
import android.view.animation.AlphaAnimation
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** ルートをフェードアウトしてボトムシートを隠す */
internal class HideSheetAction(
    private val fragment: AnimationTimelineFragment,
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.binding!!.root.run {
            val backgroundAlphaAnimation =
                AlphaAnimation(1f, 0f).apply {
                    duration = 200
                    fillAfter = true
                }
            startAnimation(backgroundAlphaAnimation)
        }
        fragment.hasAnimatedIn = true
        // With no bottom sheet behavior the state change is skipped, but the fade has already
        // started.
        fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
