/*
 * Success handler for a repict change on the main work item. It ignores the emitted value and
 * tracks RepictedEvent for workItem.workId when isLike is true, RepictDeletedEvent otherwise.
 */
package app.user.ui

import analytics.NorlaliaSource
import app.analytics.RepictDeletedEvent
import app.analytics.RepictedEvent
import app.postdetail.WorkViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class WorkNavigationAltConsumer<T : Any>(
    private val presenter: WorkDetailPresenter,
    private val workItem: WorkViewModel,
    private val isLike: Boolean,
) : Consumer<T> {

    override fun accept(t: T) {
        if (isLike) {
            presenter.analyticsTracker.trackEvent(RepictedEvent(workItem.workId, NorlaliaSource(null, 6)))
        } else {
            presenter.analyticsTracker.trackEvent(RepictDeletedEvent(workItem.workId, NorlaliaSource(null, 6)))
        }
    }

}
