/*
 * Handles a failed palette load by clearing the presenter's loading flag, then logging the
 * throwable under the presenter's tag.
 */
package palette2

import io.reactivex.rxjava3.functions.Consumer

class PalettesErrorConsumer(private val presenter: PalettesPresenter) : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    presenter.loading = false
    presenter.logger.logError(TAG, t)
  }

  private companion object {
    const val TAG = "PalettesPresenter"
  }
}
