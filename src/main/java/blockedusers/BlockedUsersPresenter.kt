package blockedusers

import analytics.AnalyticsTracker
import app.settings.AppSettings
import logging.Logger
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import pagination.UserListSourceByKeyword
import pagination.UserListSourceByPage

class BlockedUsersPresenter(
    val viewInput: BlockedUsersView,
    val viewModel: BlockedUsersViewModel,
    val repository: UserListSourceByKeyword,
    val dataStore: UserListSourceByPage,
    val mapper: BlockedUsersMapper,
    settings: AppSettings,
    val logger: Logger,
    val eventSender: AnalyticsTracker,
) {

    val disposables = wg.a_2()

    init {
        // Blocking is offered only when the ad-free setting is off.
        viewModel.canBlock.k(!settings.isAdFree)
    }

    fun loadBlockedUsers() {
        // The loading state is set before subscribing, so a retry shows it again.
        viewModel.infoState.k(InfoView.InfoState.LoadingState)

        val singleUserSource = repository.source()
        val single = hg.b_2.c(singleUserSource, singleUserSource, ug.b_2.a())
        val d = bh.d_2(
            yg.c_2<Triple<List<NorlaliaUser>, Int, Boolean>> { (users, totalCount, isLastPage) ->
                viewModel.users.k(mapper.buildItems(totalCount, users, isLastPage))
                viewModel.infoState.k(InfoView.InfoState.HiddenState)
            },
            yg.c_2<Throwable> { e ->
                logger.logError("BlockedUsersPresenter", e)
                // Only a DomainException message is shown. Other errors pass null, and retry
                // reruns the whole load.
                viewModel.infoState.k(
                    InfoView.InfoState.ErrorState((e as? DomainException)?.message, RetryLoadAction(this))
                )
            },
        )
        single.a(d)

        disposables.c(d)
    }

}
