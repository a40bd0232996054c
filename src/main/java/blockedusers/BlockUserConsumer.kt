/*
 * Handles a successful list emission after unblocking: it first tracks a BlockDeletedEvent for
 * userId, then rebuilds the visible list through the presenter's mapper, honoring its ad-free
 * setting.
 */
package blockedusers

import analytics.NorlaliaSource
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

class BlockUserConsumer(
    val presenter: BlockedUsersPresenter,
    val userId: Int,
) : Consumer<Triple<List<NorlaliaUser>, Int, Boolean>> {
    override fun accept(triple: Triple<List<NorlaliaUser>, Int, Boolean>) {
        val (users, totalCount, isLastPage) = triple
        presenter.eventSender.trackEvent(BlockDeletedEvent(userId, NorlaliaSource(null, 72)))
        presenter.viewModel.users.setValue(presenter.mapper.buildItems(totalCount, users, isLastPage, presenter.settings.isAdFree))
    }
}
