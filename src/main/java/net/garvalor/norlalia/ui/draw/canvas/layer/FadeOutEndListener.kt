/*
 * Animation listener that removes the fragment from its parent fragment manager once the animation
 * ends. BottomSheetHiddenCallback attaches it to its fade-out; start and repeat events do nothing.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.animation.Animation
import androidx.fragment.app.commit

internal class FadeOutEndListener(
    private val fragment: CanvasLayersFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        fragment.parentFragmentManager.commit {
            remove(fragment)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
