package blockedusers

import analytics.TrackingSource
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

class BlockUserConsumer<T>(
    val presenter: BlockedUsersPresenter,
    val userId: Int,
) : yg.c_2<Triple<List<NorlaliaUser>, Int, Boolean>> {
    override fun accept(triple: Triple<List<NorlaliaUser>, Int, Boolean>) {
        val (users, totalCount, isLastPage) = triple
        // Tracking runs on every success, before the list is replaced. infoState is left
        // unchanged.
        presenter.eventSender.trackEvent(BlockDeletedEvent(userId, TrackingSource(null, 72)))
        presenter.viewModel.users.k(presenter.mapper.buildItems(totalCount, users, isLastPage))
    }
}
