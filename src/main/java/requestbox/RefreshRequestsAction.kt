/*
 * Retry callback that reloads the presenter's next page from its current paging key.
 */
package requestbox

class RefreshRequestsAction constructor(val presenter: RequestBoxPresenter) : Function0<Unit> {

    override fun invoke() {
        presenter.loadRequests()
    }

}
