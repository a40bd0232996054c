/*
 * Restarts the presenter's full load, loading state included, when invoked.
 */
package blockedusers

class RetryLoadAction(val presenter: BlockedUsersPresenter) : () -> Unit {
    override fun invoke() {
        presenter.loadBlockedUsers()
    }
}
