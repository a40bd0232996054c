/*
 * Error handler for a follow change on one user row. It logs the throwable and passes a domain
 * error's non-null message to the view, if one is attached.
 */
package app.user.ui

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException
import users.UserSummaryViewModel

internal class FollowErrorConsumer<T : Any>(
    private val presenter: WorkDetailPresenter,
    private val followerItem: UserSummaryViewModel,
    private val followed: Boolean,
) : Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable

        presenter.logger.logError("WorkDetailPresenter", throwable)
        if (throwable is DomainException) {
            throwable.message?.let {
                presenter.view?.onClickWorkTag(it)
            }
        }
        // Sets isFollowed to the opposite of followed, so followed true leaves the row unfollowed.
        followerItem.isFollowed.value = !followed
    }

}
