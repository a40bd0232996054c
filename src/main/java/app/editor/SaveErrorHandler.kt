package app.editor

import net.garvalor.norlalia.R

/**
 * Shows a generic error on the editor view when an operation fails.
 */
class SaveErrorHandler<T : Any>(val presenter: EditorPresenter) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        // Every failure shows the same unknown_error message, whatever the throwable.
        presenter.view.showError(R.string.unknown_error)
    }
}
