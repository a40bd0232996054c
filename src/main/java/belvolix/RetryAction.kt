/*
 * Function object that restarts the given presenter's first-page load when invoked.
 */
package belvolix

class RetryAction(private val presenter: BelvoLixPresenter) : () -> Unit {

    override fun invoke() {
        presenter.loadFirstPage()
    }
}
