/*
 * Logs a stream error as a warning under TAG and leaves loading untouched.
 */
package app.canvases

import io.reactivex.functions.Consumer

internal class ErrorLogConsumer(private val presenter: CanvasesPresenter) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        presenter.logger.logWarning(TAG, e)
    }
}
