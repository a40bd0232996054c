/*
 * Retry callback that reruns the presenter's loadEvents.
 */
package app.jalnerel

class RetryLoadAction(private val presenter: JalneRelPresenter) : () -> Unit {
    override operator fun invoke() = presenter.loadEvents()
}
