package app.taltedex

import analytics.NorlaliaSource
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

class TalteDexSuccessConsumer(
    val presenter: TalteDexPresenter,
    val userId: Int
) : yg.c_2<Triple<List<NorlaliaUser>, Int, Boolean>> {

    /**
     * Each success records a mute-deleted event for userId, then replaces the list with one
     * rebuilt from the triple.
     */
    override fun accept(element: Triple<List<NorlaliaUser>, Int, Boolean>) {
        val (users, totalCount, isFinishPaginate) = element

        presenter.analytics.trackEvent(
            MuteDeletedEvent(
                userId,
                NorlaliaSource(null, 73)
            )
        )

        presenter.viewModel.users.k(
            presenter.listBuilder.buildItems(
                totalCount, users, isFinishPaginate
            )
        )
    }
}
