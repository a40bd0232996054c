/*
 * An image view showing a heart whose drawable comes from an injected GetLikeResourceService,
 * which supplies liked, plain unliked and transparent unliked images. Whether the transparent
 * variant is used comes from a boolean styleable attribute read once at construction. setLiked
 * swaps the image immediately. setLikedWithAnimation, when liking, also runs a chained scale
 * animation; unliking behaves the same in both methods.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.GetLikeResourceService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HeartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), KoinComponent {
    private val getLikeResourceService: GetLikeResourceService by inject()
    private var isTransparent = false

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.HeartView,
                0, 0
            )

            // Index 0 is the first attribute of the HeartView styleable; when the attribute is
            // absent the flag stays false.
            isTransparent = typedArray.getBoolean(0, false)
            // Recycled right after reading because the flag is the only value needed.
            typedArray.recycle()
        }
    }

    fun setLiked(isLiked: Boolean) {
        if (isLiked) {
            setImageResource(getLikeResourceService.getLikedResource())
        } else {
            if (isTransparent) {
                setImageResource(getLikeResourceService.getLikeTransparentResource())
            } else {
                setImageResource(getLikeResourceService.getLikeResource())
            }
        }
    }

    fun setLikedWithAnimation(isLiked: Boolean) {
        if (isLiked) {
            heartAnimation()
        } else {
            if (isTransparent) {
                setImageResource(getLikeResourceService.getLikeTransparentResource())
            } else {
                setImageResource(getLikeResourceService.getLikeResource())
            }
        }
    }

    /**
     * The animation has three steps of 50, 150 and 50 ms, 250 ms in total, each started from the
     * previous step's onAnimationEnd. The heart scales to 0.2, then to 1.2, then back to 1, and
     * the drawable switches to liked before the first step.
     */
    private fun heartAnimation() {
        setImageResource(getLikeResourceService.getLikedResource())
        // Stops any scale animation still running from an earlier call before the new sequence
        // starts.
        animate().cancel()
        ViewCompat
            .animate(this)
            .setDuration(50)
            .scaleX(0.2f)
            .scaleY(0.2f)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {}

                override fun onAnimationEnd(view: View) {
                    ViewCompat
                        .animate(this@HeartView)
                        .setDuration(150)
                        .scaleX(1.2f)
                        .scaleY(1.2f)
                        .setListener(object : ViewPropertyAnimatorListener {
                            override fun onAnimationStart(view: View) {}

                            // The last step's listener is empty, so the chain ends at normal
                            // scale.
                            override fun onAnimationEnd(view: View) {
                                ViewCompat
                                    .animate(this@HeartView)
                                    .setDuration(50)
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setListener(object : ViewPropertyAnimatorListener {
                                        override fun onAnimationStart(view: View) {}

                                        override fun onAnimationEnd(view: View) {}

                                        override fun onAnimationCancel(view: View) {}
                                    })
                            }

                            override fun onAnimationCancel(view: View) {}
                        })
                }

                override fun onAnimationCancel(view: View) {}
            })
    }
}
