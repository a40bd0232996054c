/*
 * Loads the blocked users and unblocks them, writing each outcome into the shared view model. Both
 * service calls yield users, maxBlockedCount and removeAds, which the mapper turns into the row
 * list. infoType tracks the load state, and each row's buttonEnabled guards that row's unblock
 * request. All subscriptions go into one CompositeDisposable, so the view calls onAttach, then
 * loadBlockedUsers, and onDetach when it is destroyed.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.service.DeleteBlockUserService
import net.garvalor.norlalia.service.GetBlockedUsersService
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedUserItemViewModel

class BlockedUsersPresenter(
    private val viewInput: BlockedUsersViewInput,
    private val viewModel: BlockedUsersViewModel,
    private val getBlockedUsersService: GetBlockedUsersService,
    private val deleteBlockUserService: DeleteBlockUserService,
    private val viewModelMapper: BlockedUserAdapterViewModelMapper,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics
) {
    companion object {
        private const val TAG = "BlockedUsersPresenter"
    }

    private val disposables = CompositeDisposable()

    fun onAttach() {
        analytics.logScreenEvent(Screen.BlockedUsers())
    }

    fun onDetach() {
        // Uses clear rather than dispose, so the container can still accept later subscriptions.
        disposables.clear()
    }

    fun loadBlockedUsers() {
        viewModel.infoType.value = InfoView.Type.Loading
        getBlockedUsersService.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (users, maxBlockedCount, removeAds) ->
                viewModel.viewModels.value = viewModelMapper.transform(users, maxBlockedCount, removeAds)
                viewModel.infoType.value = InfoView.Type.None
            }, {
                logger.w(TAG, it)
                // Only a DomainException supplies a message; otherwise the message is null. The
                // retry action reruns this same load.
                viewModel.infoType.value = InfoView.Type.Error(
                    (it as? DomainException)?.message,
                    this::loadBlockedUsers
                )
            })
            .addTo(disposables)
    }

    fun onClickUnblockUserButton(userId: Int) {
        // filterIsInstance skips the ad and count rows; nothing happens if the list is not loaded
        // yet or the user is not in it.
        val model = viewModel.viewModels.value?.filterIsInstance<BlockedOrMutedUserItemViewModel>()?.find { it.userId == userId }

        if (model == null) {
            return
        }

        // Blocks repeat taps while the request runs; doFinally turns the button back on after
        // success, error or disposal.
        model.buttonEnabled.value = false
        deleteBlockUserService.execute(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                model.buttonEnabled.value = true
            }
            .subscribe({ (users, maxBlockedCount, removeAds) ->
                analytics.logEvent(LogEvent.BlockDeleted(userId, Source(ScreenName.BLOCKED_USER)))
                // The service returns the new list, which replaces every row instead of removing
                // one row locally.
                viewModel.viewModels.value = viewModelMapper.transform(users, maxBlockedCount, removeAds)
            }, {
                // Only DomainException messages reach the user; other errors are only logged.
                logger.w(TAG, it)
                (it as? DomainException)?.message?.let { message -> viewInput.showMessage(message) }
            })
            .addTo(disposables)
    }
}
