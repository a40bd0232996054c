/*
 * Runs one-shot alpha fades on a view over a given duration in milliseconds. Both fades first
 * clear any running animation and make the view visible, and only fadeOut hides it again, setting
 * GONE once its animation ends.
 */
package net.garvalor.norlalia.util

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

object NorlaliaAnimationUtils {

    fun fadeIn(view: View, duration: Long) {
        view.clearAnimation()
        view.visibility = View.VISIBLE

        AlphaAnimation(0f, 1f).apply {
            this.duration = duration
            view.startAnimation(this)
        }
    }

    fun fadeOut(view: View, duration: Long) {
        view.clearAnimation()
        view.visibility = View.VISIBLE

        AlphaAnimation(1f, 0f).apply {
            this.duration = duration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // GONE also removes the view from layout, so the views around it take back its
                    // space after the fade.
                    view.visibility = View.GONE
                }
            })
            view.startAnimation(this)
        }
    }
}
