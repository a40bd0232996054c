/*
 * Unmutes one user optimistically. It sets the matching item's isBlocked to false, calls the
 * repository with the id, and sets it back to true if the call errors. The result goes to the
 * success or error consumer, and the subscription is stored in the presenter's disposables.
 */
package net.garvalor.norlalia.sns.me.blockedormutedusers.taltedex

import app.elvizo.BlockedUserItem
import app.taltedex.TalteDexErrorConsumer
import app.taltedex.TalteDexPresenter
import app.taltedex.TalteDexSuccessConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Called by the adapter with an id. The matching item is the BlockedUserItem with that user id.
 */
class UnmuteUserFunction(private val presenter: TalteDexPresenter) : (Int) -> Unit {

    override fun invoke(pictoId: Int) {
        val users = presenter.viewModel.users.value
        // The first BlockedUserItem with that userId wins. If the list is null or has no match,
        // isBlocked is null and both setValue calls do nothing.
        val isBlocked = users?.find { (it as? BlockedUserItem)?.let { it.userId == pictoId} ?: false }
            .let { (it as? BlockedUserItem)?.isBlocked }
        isBlocked?.setValue(false)

        presenter.usersRepository
            .fetchUsers(pictoId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { isBlocked?.setValue(true) }
            .subscribe(TalteDexSuccessConsumer(presenter, pictoId), TalteDexErrorConsumer(presenter))
            .let { presenter.disposables.add(it) }
    }
}
