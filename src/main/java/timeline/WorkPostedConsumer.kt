/*
 * An Rx success handler for a like request on a work. It uses the emitted NorlaliaWork only to
 * check its type, then sends exactly one analytics event for the target work's id through the
 * presenter's tracker.
 */
package timeline

import io.reactivex.rxjava3.functions.Consumer
import analytics.NorlaliaSource
import app.analytics.LikeDeletedEvent
import app.analytics.LikedEvent
import app.postdetail.WorkViewModel
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

class WorkPostedConsumer<T : Any>(
    private val presenter: TimelinePresenter,
    private val target: WorkViewModel,
    private val isReply: Boolean,
) : Consumer<T> {
    override fun accept(t: T) {
        // A value that is not a NorlaliaWork throws ClassCastException here.
        t as NorlaliaWork
        // isReply picks liked or like-deleted; both carry the same NorlaliaSource(null, 4).
        val event = if (isReply) LikedEvent(target.workId, NorlaliaSource(null, 4)) else LikeDeletedEvent(target.workId, NorlaliaSource(null, 4))
        presenter.tracker.trackEvent(event)
    }
}
