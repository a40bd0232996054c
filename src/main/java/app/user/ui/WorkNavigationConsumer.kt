/*
 * Success handler for a like change on the main work item. It ignores the emitted value and tracks
 * LikedEvent or LikeDeletedEvent for workItem.workId, depending on isLike.
 */
package app.user.ui

import analytics.NorlaliaSource
import app.analytics.LikeDeletedEvent
import app.analytics.LikedEvent
import io.reactivex.rxjava3.functions.Consumer
import app.postdetail.WorkViewModel

internal class WorkNavigationConsumer<T : Any>(
    private val presenter: WorkDetailPresenter,
    private val workItem: WorkViewModel,
    private val isLike: Boolean,
) : Consumer<T> {

    override fun accept(t: T) {
        if (isLike) {
            presenter.analyticsTracker.trackEvent(LikedEvent(workItem.workId, NorlaliaSource(null, 6)))
        } else {
            presenter.analyticsTracker.trackEvent(LikeDeletedEvent(workItem.workId, NorlaliaSource(null, 6)))
        }
    }

}
