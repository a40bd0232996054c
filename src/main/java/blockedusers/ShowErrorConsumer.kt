package blockedusers

import net.garvalor.norlalia.common.model.application.DomainException

class ShowErrorConsumer<T>(
    val presenter: BlockedUsersPresenter,
) : yg.c_2<Throwable> {
    override fun accept(e: Throwable) {
        presenter.logger.logError("BlockedUsersPresenter", e)
        (e as? DomainException)?.message?.let {
            presenter.viewInput.showError(it)
        }
    }
}
