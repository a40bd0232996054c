/*
 * Shows a filled or empty heart for one work and keeps it in step with like changes posted on the
 * default EventBus. setWork stores the work and sets the icon. While attached, the view is
 * registered, so onEvent copies the like flag from a matching event and redraws. setHeart only
 * changes the icon and leaves the stored work alone.
 */
package net.garvalor.norlalia.view

import android.content.Context
import android.support.design.widget.FloatingActionButton
import android.util.AttributeSet
import de.greenrobot.event.EventBus
import net.garvalor.norlalia.R
import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.event.LikeWorkEvent

class HeartFloatingActionButton : FloatingActionButton {
    private var work: NorlaliaWork? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        animate().cancel()
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    fun onEvent(event: LikeWorkEvent) {
        // Only events for the stored work's id pass. With no work set, the comparison is against
        // null, and the icon then falls back to the empty heart.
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
}
