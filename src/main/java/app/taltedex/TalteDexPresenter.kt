/*
 * Loads the user list into the view model. It shows a loading state, observes the repository
 * source on the main thread, builds adapter rows from the result and hides the info view. On
 * failure it logs the error and shows an error state whose retry calls loadUsers again. Each
 * subscription is collected in disposables.
 */
package app.taltedex

import analytics.AnalyticsTracker
import app.settings.AppSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import pagination.UserListSource
import pagination.UserPageFetcher

class TalteDexPresenter(
    val viewInput: MessageView,
    val viewModel: TalteDexViewModel,
    val repository: UserListSource,
    val usersRepository: UserPageFetcher,
    val listBuilder: TalteDexListBuilder,
    val appSettings: AppSettings,
    val logger: Logger,
    val analytics: AnalyticsTracker
) {
    val disposables = CompositeDisposable()

    init {
        // The notice shows only when ad-free status is off.
        viewModel.showNotice.setValue(appSettings.isAdFree.not())
    }

    fun loadUsers() {
        viewModel.infoState.setValue(InfoView.InfoState.LoadingState)
        val single = repository.source().observeOn(AndroidSchedulers.mainThread())
        val observer = single.subscribe({ (users, totalCount, isFinishPaginate) ->
            viewModel.users.setValue(listBuilder.buildItems(totalCount, users, isFinishPaginate, appSettings.isAdFree))
            viewModel.infoState.setValue(InfoView.InfoState.HiddenState)
        }, {
            logger.logError("TalteDexPresenter", it)
            // Only a DomainException passes its message to the error state, and any other error
            // gives null.
            viewModel.infoState.setValue(InfoView.InfoState.Error(if (it is DomainException) it.message else null) {
                loadUsers()
            })
        })
        disposables.add(observer)
    }
}
