/*
 * Shows a failure on the view model's view, using a DomainException's non-null message or else the
 * generic unknown-error string.
 */
package app.translate.ui

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

internal class ErrorMessageConsumer<T>(private val viewModel: TranslateViewModel) : Consumer<Throwable> {

  override fun accept(throwable: Throwable) {
    val message = (throwable as? DomainException)?.message ?: viewModel.resources.getString(R.string.unknown_error)
    viewModel.view?.showError(message)
  }
}
