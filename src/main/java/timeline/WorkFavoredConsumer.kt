/*
 * An Rx success handler for a repict request on a work. It uses the emitted NorlaliaWork only to
 * check its type, then sends exactly one analytics event for the target work's id through the
 * presenter's tracker.
 */
package timeline

import io.reactivex.rxjava3.functions.Consumer
import analytics.NorlaliaSource
import app.analytics.RepictDeletedEvent
import app.analytics.RepictedEvent
import app.postdetail.WorkViewModel
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

class WorkFavoredConsumer<T : Any>(
    private val presenter: TimelinePresenter,
    private val target: WorkViewModel,
    private val isFavorite: Boolean,
) : Consumer<T> {
    override fun accept(t: T) {
        // A value that is not a NorlaliaWork throws ClassCastException here.
        t as NorlaliaWork
        // isFavorite picks repicted or repict-deleted, both with source NorlaliaSource(null, 4) and
        // the work id.
        val event = if (isFavorite) RepictedEvent(target.workId, NorlaliaSource(null, 4)) else RepictDeletedEvent(target.workId, NorlaliaSource(null, 4))
        presenter.tracker.trackEvent(event)
    }
}
