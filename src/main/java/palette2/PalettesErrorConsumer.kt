package palette2

import yg.c_2

class PalettesErrorConsumer(private val presenter: PalettesPresenter) : c_2<Throwable> {
  override fun accept(t: Throwable) {
    // Loading is cleared on failure as on success. The error is only logged.
    presenter.loading = false
    presenter.logger.logError(TAG, t)
  }

  private companion object {
    const val TAG = "PalettesPresenter"
  }
}
