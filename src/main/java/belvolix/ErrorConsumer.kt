/*
 * Clears the loading flag so a later scroll can retry, then logs the error under TAG.
 */
package belvolix

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val presenter: BelvoLixPresenter) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        presenter.isLoading = false

        presenter.logger.logError(TAG, t)
    }

    companion object {
        private const val TAG = "BelvoLixPresenter"
    }
}
