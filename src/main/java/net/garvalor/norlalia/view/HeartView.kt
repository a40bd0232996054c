/*
 * An ImageView that shows a filled or empty heart for one work and can play a bounce when a work
 * is liked. It keeps its stored work in sync with LikeWorkEvents from the default EventBus only
 * between attach and detach. setWork and setHeart set the icon directly. heartAnimation chains
 * three scale steps, where each step's end callback starts the next.
 */
package net.garvalor.norlalia.view

import android.content.Context
import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPropertyAnimatorListener
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import de.greenrobot.event.EventBus
import net.garvalor.norlalia.R
import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.event.LikeWorkEvent

class HeartView : ImageView {
    private var work: NorlaliaWork? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    /**
     * Cancelling here stops a pending bounce step from starting after the view has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        animate().cancel()
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    fun onEvent(event: LikeWorkEvent) {
        // Matching by id lets a differently held copy of the same work still update this view.
        if (event.work.id != work?.id) return
        work?.isLike = event.work.isLike
        setImageResource(if (work?.isLike == true) R.drawable.ic_heart_on else R.drawable.ic_heart_off)
    }

    fun setWork(work: NorlaliaWork?) {
        this.work = work
        setImageResource(if (work?.isLike == true) R.drawable.ic_heart_on else R.drawable.ic_heart_off)
    }

    fun setHeart(isLiked: Boolean) {
        setImageResource(if (isLiked) R.drawable.ic_heart_on else R.drawable.ic_heart_off)
    }

    /**
     * Forces the filled heart whatever the stored work says, then scales to 0.2 over 50 ms, to 1.2
     * over 150 ms and back to 1 over 50 ms, for 250 ms in all.
     */
    fun heartAnimation() {
        setImageResource(R.drawable.ic_heart_on)

        // Stops any bounce already running so a repeated tap restarts from the current scale.
        animate().cancel()
        ViewCompat.animate(this)
            .setDuration(50)
            .scaleX(0.2f)
            .scaleY(0.2f)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(category: View) {
                }

                // The next step is started only from this end callback, so the steps run one after
                // another rather than merging.
                override fun onAnimationEnd(category: View) {
                    ViewCompat.animate(this@HeartView)
                        .setDuration(150)
                        .scaleX(1.2f)
                        .scaleY(1.2f)
                        .setListener(object : ViewPropertyAnimatorListener {
                            override fun onAnimationStart(category: View) {
                            }

                            override fun onAnimationEnd(category: View) {
                                ViewCompat.animate(this@HeartView)
                                    .setDuration(50)
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setListener(object : ViewPropertyAnimatorListener {
                                        override fun onAnimationStart(category: View) {}
                                        override fun onAnimationEnd(category: View) {}
                                        override fun onAnimationCancel(category: View) {}
                                    })
                            }

                            override fun onAnimationCancel(category: View) {
                            }
                        })
                }

                override fun onAnimationCancel(category: View) {
                }
            })
    }
}
