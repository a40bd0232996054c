/*
 * A class-based no-argument action that calls the presenter's refresh.
 */
package timeline

internal class RefreshAction(private val presenter: TimelinePresenter) : () -> Unit {
    override operator fun invoke() {
        presenter.refresh()
    }
}
