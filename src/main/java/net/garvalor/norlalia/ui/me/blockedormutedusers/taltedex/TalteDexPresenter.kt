/*
 * Loads the muted-user list through GetTalteDexService, maps it with
 * MutedUserAdapterViewModelMapper into TalteDexViewModel's LiveData, and unmutes one user through
 * DeleteMuteUserService. Both requests are observed on the Android main thread before LiveData is
 * set. Every subscription joins one CompositeDisposable, so onDetach cancels any running load or
 * unmute.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex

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
import net.garvalor.norlalia.service.DeleteMuteUserService
import net.garvalor.norlalia.service.GetTalteDexService
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedUserItemViewModel

class TalteDexPresenter(
    private val viewInput: TalteDexViewInput,
    private val viewModel: TalteDexViewModel,
    private val getTalteDexService: GetTalteDexService,
    private val deleteMuteUserService: DeleteMuteUserService,
    private val viewModelMapper: MutedUserAdapterViewModelMapper,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics
) {

    /**
     * Cleared rather than disposed in onDetach, so it still accepts new subscriptions after a
     * later attach.
     */
    private val disposables = CompositeDisposable()

    fun onAttach() {
        analytics.logScreenEvent(Screen.TalteDex())
    }

    fun onDetach() {
        disposables.clear()
    }

    fun loadBlockedUsers() {
        // Loading stays until the result replaces it with None or Error.
        viewModel.infoType.value = InfoView.Type.Loading
        getTalteDexService.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (users, userId, hasNext) ->
                viewModel.viewModels.value = viewModelMapper.transform(users, userId, hasNext)
                viewModel.infoType.value = InfoView.Type.None
            }, {
                logger.w(TAG, it)
                // The message is set only for a DomainException and is null otherwise; the retry
                // action reruns the whole load, starting again from Loading.
                viewModel.infoType.value = InfoView.Type.Error(
                    (it as? DomainException)?.message
                ) { loadBlockedUsers() }
            })
            .addTo(disposables)
    }

    fun onClickUnmuteUserButton(userId: Int) {
        // Disable the user's unmute button while the request is running
        val button = viewModel.viewModels.value?.firstOrNull {
            // If no matching item exists, button is null and the request runs without toggling
            // anything.
            it is BlockedOrMutedUserItemViewModel && it.userId == userId
        } as? BlockedOrMutedUserItemViewModel
        button?.buttonEnabled?.value = false
        deleteMuteUserService.execute(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (users, count, hasNext) ->
                analytics.logEvent(LogEvent.MuteDeleted(userId, Source(ScreenName.MUTED_USER)))
                // The whole list is replaced, so the disabled item is discarded rather than
                // re-enabled.
                viewModel.viewModels.value = viewModelMapper.transform(users, count, hasNext)
            }, {
                logger.w(TAG, it)
                (it as? DomainException)?.message?.let(viewInput::showMessage)
                // Only failure re-enables the same item that was disabled; errors other than
                // DomainException show no message.
                button?.buttonEnabled?.value = true
            })
            .addTo(disposables)
    }

    companion object {
        private val TAG = TalteDexPresenter::class.java.canonicalName
    }
}
