/*
 * Holds what the reset-password page's callbacks share: the form state, repository, strings and
 * tracker, plus the current listener and the send subscriptions that DisposableHandler clears.
 */
package norladex

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import app.settings.ResourceProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable

class NorlaDexViewModel(
    val viewModel: ResetPasswordViewModel,
    val repository: AuthRepository,
    val resources: ResourceProvider,
    val analytics: AnalyticsTracker,
) : ViewModel() {
    var listener: NorlaDexListener? = null
    val subscriptions = CompositeDisposable()
}
