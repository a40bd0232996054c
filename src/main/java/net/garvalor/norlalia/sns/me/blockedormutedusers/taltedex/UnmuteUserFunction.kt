package net.garvalor.norlalia.sns.me.blockedormutedusers.taltedex

import app.elvizo.BlockedUserItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Called by the adapter with an id. The matching item is the BlockedUserItem whose viewType equals
 * that id.
 */
class UnmuteUserFunction(private val presenter: TalteDexPresenter) : (Int) -> Unit {

    override fun invoke(pictoId: Int) {
        val users = presenter.viewModel.users.value
        users?.find { (it as? BlockedUserItem)?.let { it.viewType == pictoId} ?: false }
            .let { (it as? BlockedUserItem)?.isBlocked }
            ?.k(false)

        // The result is delivered on the main thread. The subscription is kept in
        // presenter.disposables so the activity's onDestroy can reach it.
        presenter.usersRepository
            .unmuteUser(pictoId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TalteDexSuccessConsumer(presenter, pictoId), TalteDexErrorConsumer(presenter))
            .let { presenter.disposables.add(it) }
    }
}
