/*
 * Loads blocked users into view-model rows and an info state. Each load shows loading, then either
 * publishes rows and hides the info view, or logs the failure and shows an error whose retry
 * repeats the whole load.
 */
package blockedusers

import analytics.AnalyticsTracker
import app.settings.AppSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import pagination.BlockedUsersSource
import pagination.UserListSourceByPage

class BlockedUsersPresenter(
    val viewInput: BlockedUsersView,
    val viewModel: BlockedUsersViewModel,
    val repository: BlockedUsersSource,
    val dataStore: UserListSourceByPage,
    val mapper: BlockedUsersMapper,
    val settings: AppSettings,
    val logger: Logger,
    val eventSender: AnalyticsTracker,
) {

    val disposables = CompositeDisposable()

    /**
     * Blocking is offered only when the app is not ad-free.
     */
    init {
        viewModel.canBlock.setValue(!settings.isAdFree)
    }

    fun loadBlockedUsers() {
        viewModel.infoState.setValue(InfoView.InfoState.LoadingState)

        val singleUserSource = repository.source()
        // LiveData.setValue must run on the main thread, so results are observed there.
        val single = singleUserSource.observeOn(AndroidSchedulers.mainThread())
        val d = single.subscribe(
            Consumer<Triple<List<NorlaliaUser>, Int, Boolean>> { (users, totalCount, isLastPage) ->
                viewModel.users.setValue(mapper.buildItems(totalCount, users, isLastPage, settings.isAdFree))
                viewModel.infoState.setValue(InfoView.InfoState.HiddenState)
            },
            Consumer<Throwable> { e ->
                logger.logError("BlockedUsersPresenter", e)
                // Only a DomainException's message reaches the error state; any other failure
                // shows the error with a null message.
                viewModel.infoState.setValue(
                    InfoView.InfoState.Error((e as? DomainException)?.message, RetryLoadAction(this))
                )
            },
        )

        // Each call, each retry included, adds one more subscription here.
        disposables.add(d)
    }

}
