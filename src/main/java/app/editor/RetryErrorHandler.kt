package app.editor

import net.garvalor.norlalia.R

/**
 * Shows a generic error on the editor view when an operation fails.
 */
class RetryErrorHandler<T : Any>(val presenter: EditorPresenter) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        // Every failure maps to the same unknown_error message, whatever its cause.
        presenter.view.showError(R.string.unknown_error)
    }
}
