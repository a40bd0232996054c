package app.taltedex

import analytics.AnalyticsTracker
import app.settings.AppSettings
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
    appSettings: AppSettings,
    val logger: Logger,
    val analytics: AnalyticsTracker
) {
    val disposables = wg.a_2()

    init {
        // The notice shows only for accounts that are not ad-free, and is set once here.
        viewModel.showNotice.k(appSettings.isAdFree.not())
    }

    fun loadUsers() {
        viewModel.infoState.k(InfoView.InfoState.LoadingState)
        val source = repository.source
        val single = hg.b_2.c(source, source, ug.b_2.a())
        // On success the whole list is rebuilt from the triple and the loading view is hidden.
        val observer = bh.d_2<Triple<List<NorlaliaUser>, Int, Boolean>>({ (users, totalCount, isFinishPaginate) ->
            viewModel.users.k(listBuilder.buildItems(totalCount, users, isFinishPaginate))
            viewModel.infoState.k(InfoView.InfoState.HiddenState)
        }, {
            logger.logError("TalteDexPresenter", it)
            // Only a DomainException message reaches the error view. Retry calls loadUsers again.
            viewModel.infoState.k(InfoView.InfoState.ErrorState(if (it is DomainException) it.message else null) {
                loadUsers()
            })
        })
        single.a(observer)
        // Every call, retries included, adds another observer here.
        disposables.c(observer)
    }
}
