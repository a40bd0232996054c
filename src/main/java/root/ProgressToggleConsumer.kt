/*
 * Reacts to a loading flag: it shows progress while the flag is true, and otherwise may show a
 * one-time rate request or account protection prompt.
 */
package root

import io.reactivex.rxjava3.functions.Consumer

class ProgressToggleConsumer(val presenter: RootPresenter) : Consumer<Boolean> {
    override fun accept(isLoggingIn: Boolean) {
        if (isLoggingIn) {
            presenter.view?.showProgress()
            return
        }

        val isRateRequest = presenter.settings.launchCount >= 3 &&
                !presenter.settings.isRateRequestViewed

        // Requests are marked viewed before the view call, so a null view still uses them up; at
        // launch count 3 this branch wins.
        if (isRateRequest) {
            presenter.settings.markRateRequestViewed()
            presenter.view?.openHome()
        } else if (presenter.settings.hasPostedWork() &&
            !presenter.settings.isProtectAccountRequestViewed &&
            presenter.settings.mailAddress.isEmpty()
        ) {
            presenter.settings.markProtectAccountRequestViewed()
            presenter.view?.showOnboarding()
        }
    }
}
