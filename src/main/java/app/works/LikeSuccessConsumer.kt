/*
 * Sends an analytics event once a like or unlike request succeeds; the value the request emits is
 * ignored, and liked decides which event is built.
 */
package app.works

import analytics.NorlaliaSource
import app.analytics.LikeDeletedEvent
import app.analytics.LikedEvent
import app.postdetail.WorkCardState
import io.reactivex.rxjava3.functions.Consumer

/**
 * Records a like or an unlike made from a works list.
 */
internal class LikeSuccessConsumer<T : Any>(
    private val presenter: WorksPresenter,
    private val item: WorkCardState,
    private val liked: Boolean,
) : Consumer<T> {
    override fun accept(t: T) {
        val source = NorlaliaSource(null, presenter.screen.code)
        // liked true gives LikedEvent and false gives LikeDeletedEvent, both for the card's workId
        // and tagged with the list screen's code.
        presenter.tracker.trackEvent(if (liked) LikedEvent(item.workId, source) else LikeDeletedEvent(item.workId, source))
    }
}
