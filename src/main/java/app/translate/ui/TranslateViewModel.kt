/*
 * Drives the translate screen. It logs the screen view, then on submit passes the typed text to
 * the user search source while the input's loading flag is raised. On the main thread it either
 * shows a success message and closes or shows an error. Subscriptions collect in one disposable
 * set that onDestroy clears.
 */
package app.translate.ui

import analytics.Action
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R

class TranslateViewModel(
  internal var view: app.translate.ui.TranslateView?,
  internal val viewModel: app.translate.ui.TranslateInputViewModel,
  internal val settings: account.UserSearchSource,
  internal val resources: app.settings.ResourceProvider,
  internal val analytics: analytics.AnalyticsTracker,
) : ViewModel() {

  val disposables = CompositeDisposable()

  fun doOpenPage() {
    analytics.trackScreen(Action.Action41())
  }

  /**
   * Sends the typed text as feedback; loading disables the button until the request ends.
   */
  fun doFeedback() {
    // Loading is raised before the call and dropped in doFinally on success, error or disposal,
    // keeping canSubmit false meanwhile.
    viewModel.loading.value = true
    settings.searchUsers(viewModel.text.value)
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally { viewModel.loading.value = false }
      .subscribe({
        view?.showError(resources.getString(R.string.inquiry_feedback_succeeded))
        view?.finish()
      }, ErrorMessageConsumer<Unit>(this))
      .addTo(disposables)
  }

  fun onDestroy() {
    // Clearing rather than disposing lets the set accept later subscriptions.
    disposables.clear()
  }
}
