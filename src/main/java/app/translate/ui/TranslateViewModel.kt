package app.translate.ui

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * view is nullable and mutable; error display is skipped while it is null.
 */
class TranslateViewModel(
  internal var view: app.translate.ui.TranslateView?,
  internal val viewModel: app.translate.ui.TranslateInputViewModel,
  internal val settings: account.UserSearchSource,
  internal val resources: app.settings.ResourceProvider,
  internal val analytics: analytics.AnalyticsTracker,
) : ViewModel() {

  val disposables = CompositeDisposable()
}
