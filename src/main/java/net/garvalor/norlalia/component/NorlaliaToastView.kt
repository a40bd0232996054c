/*
 * Shows a short text message as a full-size overlay added to a container: it fades in, holds,
 * fades out and is then removed. Callers use only the companion show, which ignores a null or
 * non-ViewGroup container, builds the view, sets its text and starts the animation. The view is
 * its own coroutine scope on the main dispatcher, and the delayed removal runs in that scope.
 */
package net.garvalor.norlalia.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewNorlaliaToastBinding

class NorlaliaToastView private constructor(
    parent: ViewGroup
) : FrameLayout(parent.context), CoroutineScope by MainScope() {

    /**
     * Inflating with attachToRoot set to true makes the layout a child of this FrameLayout as soon
     * as the binding is created.
     */
    private val binding: ViewNorlaliaToastBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_norlalia_toast,
            this,
            true
        )

    override fun onDetachedFromWindow() {
        // Cancelling the scope stops a pending removal coroutine if the view is detached early.
        // The normal removal also detaches the view, so this runs after every toast.
        cancel()
        super.onDetachedFromWindow()
    }

    private fun setText(text: String) {
        binding.textView.text = text
    }

    private fun show(containerView: ViewGroup) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        containerView.addView(this)

        val animationSet = AnimationSet(false)
        AlphaAnimation(0.0f, 1.0f).apply { duration = 300 }.let {
            animationSet.addAnimation(it)
        }

        // Timeline: fade-in from 0 to 300 ms, full opacity until 3150 ms, then fade-out ending at
        // 3450 ms. AnimationSet(false) lets each alpha animation keep its own timing.
        AlphaAnimation(1.0f, 0.0f).apply { this.startOffset = 3150; duration = 300 }.let {
            animationSet.addAnimation(it)
        }

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // GONE keeps the view hidden once the animation stops applying alpha, covering the
                // extra 500 ms before removal.
                visibility = View.GONE
                launch {
                    delay(500)
                    containerView.removeView(this@NorlaliaToastView)
                }
            }
        })

        startAnimation(animationSet)
    }

    companion object {
        fun show(containerView: View?, text: String) {
            val parent = containerView as? ViewGroup ?: return
            val view = NorlaliaToastView(parent)
            view.setText(text)
            view.show(parent)
        }
    }
}
