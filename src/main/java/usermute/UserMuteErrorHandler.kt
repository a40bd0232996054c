/*
 * Logs any error from the mute request, and shows it to the user only if it carries a domain
 * message.
 */
package usermute

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

class UserMuteErrorHandler<T>(private val presenter: UserMutePresenter) : Consumer<Throwable> {

  override fun accept(t: Throwable) {
    presenter.logger.logError("UserBlockPresenter", t)
    (t as? DomainException)?.message?.let { presenter.view?.showMessage(it) }
  }
}
