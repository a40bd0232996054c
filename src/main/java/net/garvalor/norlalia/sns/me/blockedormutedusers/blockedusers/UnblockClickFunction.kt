/*
 * Handles a tap on a blocked user. It finds the matching BlockedUserItem, marks it unblocked at
 * once and starts the data store's fetchUsers call, with the presenter's consumers handling the
 * result.
 */
package net.garvalor.norlalia.sns.me.blockedormutedusers.blockedusers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.elvizo.BlockedUserItem
import blockedusers.BlockUserConsumer
import blockedusers.BlockedUsersPresenter
import blockedusers.ShowErrorConsumer

class UnblockClickFunction(
    private val presenter: BlockedUsersPresenter
) : Function1<Int, Unit> {
    override fun invoke(userId: Int) {
        // Only BlockedUserItem entries can match; with no match or a null list, nothing happens.
        val item = (presenter.viewModel.users.value?.firstOrNull {
            when (it) {
                is BlockedUserItem -> {
                    it.userId == userId
                }
                else -> false
            }
        }) as? BlockedUserItem
        item?.run {
            // Shown as unblocked right away; restored if the request fails
            isBlocked.value = false
            val unblock = presenter.dataStore
                .fetchUsers(userId)
            // Results arrive on the main thread, and presenter.disposables keeps the subscription
            // for disposal.
            unblock.observeOn(AndroidSchedulers.mainThread())
                .doOnError { this.isBlocked.value = true }
                .subscribe(
                    BlockUserConsumer(
                        presenter = presenter,
                        userId = userId
                    ),
                    ShowErrorConsumer(
                        presenter = presenter
                    )
                )
                .also { presenter.disposables.add(it) }
        }
    }
}
