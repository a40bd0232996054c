/*
 * Shows a like toggle made of two Lottie views, one animating from liked to unliked and one the
 * reverse, with only one visible at a time. An optional size attribute resizes the icon container
 * and a larger animation anchor at construction. setLiked snaps to a state, while
 * setLikedWithAnimation plays the matching animation and snaps to it when done.
 */
package net.garvalor.norlalia.component

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewLikeBinding

class LikeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ViewLikeBinding = DataBindingUtil.inflate<ViewLikeBinding>(
        LayoutInflater.from(context), R.layout.view_like, this, true
    )

    /**
     * The anchor is likeSize divided by this, e.g. 44 px gives 44 / 0.4545 ≈ 96.8, truncated to 96
     * px.
     */
    private val likeIconRatioInLottie: Float = 0.4545f

    init {
        // The animation anchor is larger than the icon container, so clipping is turned off to let
        // it draw past the bounds.
        clipChildren = false
        clipToPadding = false

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeView, 0, 0)
            // Without the size attribute the layout's own sizes stay, and the array is recycled on
            // both paths.
            if (!typedArray.hasValue(0)) {
                typedArray.recycle()
                return@let
            }

            // Size of the like icon, the first attribute of the LikeView styleable
            val likeSize: Int = typedArray.getDimensionPixelSize(
                0, 0
            )

            val constraintSet: ConstraintSet = ConstraintSet()
            constraintSet.clone(binding.container)
            constraintSet.constrainWidth(binding.container.id, likeSize)
            constraintSet.constrainHeight(binding.container.id, likeSize)
            constraintSet.constrainWidth(
                binding.lottieAnchorSpace.id, (likeSize / likeIconRatioInLottie).toInt()
            )
            constraintSet.constrainHeight(
                binding.lottieAnchorSpace.id, (likeSize / likeIconRatioInLottie).toInt()
            )
            constraintSet.applyTo(binding.container)

            typedArray.recycle()
        }

    }

    fun setLiked(liked: Boolean) {
        binding.lottieOnToOffAnimationView.pauseAnimation()
        binding.lottieOffToOnAnimationView.pauseAnimation()
        // Rewinding to frame 0 shows the start pose of whichever view becomes visible: the
        // liked-to-unliked view when liked, the reverse when not.
        binding.lottieOnToOffAnimationView.progress = 0f
        binding.lottieOffToOnAnimationView.progress = 0f

        if (liked) {
            binding.lottieOnToOffAnimationView.visibility = VISIBLE
            binding.lottieOffToOnAnimationView.visibility = GONE
        } else {
            binding.lottieOnToOffAnimationView.visibility = GONE
            binding.lottieOffToOnAnimationView.visibility = VISIBLE
        }
    }

    fun setLikedWithAnimation(liked: Boolean) {
        val lottieAnimationView = when {
            liked -> {
                binding.lottieOffToOnAnimationView
            }
            else -> {
                binding.lottieOnToOffAnimationView
            }
        }

        lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Snapping to the static state resets progress and swaps visibility for the next
                // toggle; removing the listener makes it fire only once.
                setLiked(liked)
                lottieAnimationView.removeAnimatorListener(this)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        lottieAnimationView.playAnimation()
    }
}
