/*
 * Success handler for a like change on a work card. It ignores the emitted value and tracks one
 * event for the card's workId: LikedEvent when isLike is true, LikeDeletedEvent otherwise.
 */
package app.user.ui

import analytics.NorlaliaSource
import app.analytics.LikeDeletedEvent
import app.analytics.LikedEvent
import app.postdetail.WorkCardState
import io.reactivex.rxjava3.functions.Consumer

internal class ImageNavigationConsumer<T : Any>(
    private val presenter: WorkDetailPresenter,
    private val imageItem: WorkCardState,
    private val isLike: Boolean,
) : Consumer<T> {

    override fun accept(t: T) {
        if (isLike) {
            presenter.analyticsTracker.trackEvent(LikedEvent(imageItem.workId, NorlaliaSource(null, 6)))
        } else {
            presenter.analyticsTracker.trackEvent(LikeDeletedEvent(imageItem.workId, NorlaliaSource(null, 6)))
        }
    }

}
