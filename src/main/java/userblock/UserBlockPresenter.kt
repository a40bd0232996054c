/*
 * Drives the block dialog. Creating the presenter copies the user's name into the shared state.
 * Close and cancel just dismiss the view. OK starts a block request, tracks and broadcasts a
 * successful result, and sends errors to `ErrorHandler`.
 */
package userblock

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.settings.ResourceProvider
import app.threading.MainScheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import org.greenrobot.eventbus.EventBus
import pagination.UserBlockedOrMutedEvent
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import pagination.UserBlockSource

class UserBlockPresenter(
    private val source: NorlaliaSource,
    private val user: NorlaliaUser,
    private val viewModel: UserBlockState,
    private val resourceProvider: ResourceProvider,
    private val blockSource: UserBlockSource,
    private val analytics: AnalyticsTracker,
    val logger: Logger,
) : ViewModel() {
    var view: UserBlockView? = null
    val disposables = CompositeDisposable()

    init {
        viewModel.userName.value = user.name
    }

    fun onClickClose() {
        view?.dismiss()
    }

    fun onClickCancel() {
        view?.dismiss()
    }

    fun onClickOk() {
        // A second tap while a request is pending is ignored.
        if (viewModel.loading.value) return

        viewModel.loading.value = true
        val request = blockSource.block(user.id)
        // Adding the subscription to `disposables` lets `PresenterDisposable` cancel it when the
        // page goes away.
        disposables.add(
            request
                .observeOn(MainScheduler.getScheduler())
                .doFinally { viewModel.loading.value = false }
                .subscribe({
                    analytics.trackEvent(UserBlockEvent(user.id, source))
                    // Lists and pages that show this user's content drop it.
                    EventBus.getDefault().post(UserBlockedOrMutedEvent(user.id))
                    // If the view was already detached, the block still succeeds but nothing is
                    // dismissed.
                    view?.dismiss()
                }, ErrorHandler(this)),
        )
    }
}
