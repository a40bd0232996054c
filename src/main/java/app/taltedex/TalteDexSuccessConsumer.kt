/*
 * Handles a successful page result for the presenter. It records a mute-deleted analytics event
 * for userId and then rebuilds the rows in the presenter's view model from the users, the total
 * count and the finished flag.
 */
package app.taltedex

import io.reactivex.rxjava3.functions.Consumer

import analytics.NorlaliaSource
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

class TalteDexSuccessConsumer(
    val presenter: TalteDexPresenter,
    val userId: Int
) : Consumer<Triple<List<NorlaliaUser>, Int, Boolean>> {

    override fun accept(element: Triple<List<NorlaliaUser>, Int, Boolean>) {
        val (users, totalCount, isFinishPaginate) = element

        presenter.analytics.trackEvent(
            MuteDeletedEvent(
                userId,
                NorlaliaSource(null, 73)
            )
        )

        presenter.viewModel.users.setValue(
            presenter.listBuilder.buildItems(
                totalCount, users, isFinishPaginate, presenter.appSettings.isAdFree
            )
        )
    }
}
