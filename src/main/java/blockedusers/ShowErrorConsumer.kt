/*
 * Logs any failure, but passes it to the view only when it is a DomainException with a non-null
 * message.
 */
package blockedusers

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

class ShowErrorConsumer(
    val presenter: BlockedUsersPresenter,
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        presenter.logger.logError("BlockedUsersPresenter", e)
        (e as? DomainException)?.message?.let {
            presenter.viewInput.showError(it)
        }
    }
}
