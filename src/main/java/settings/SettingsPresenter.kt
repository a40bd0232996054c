package settings

import analytics.AnalyticsTracker
import app.analytics.ScreenSource
import app.auth.AuthManager
import account.MyProfileSource
import app.settings.AppSettings
import app.settings.ResourceProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the view, state and services used by the settings page. view is nulled on disposal, so
 * every use of it must allow null.
 */
class SettingsPresenter(
    var view: SettingsView?,
    val viewModel: SettingsState,
    val source: ScreenSource,
    val billing: MyProfileSource,
    val context: ResourceProvider,
    val purchaseState: AuthManager,
    val settingService: AppSettings,
    val eventSubscriber: AnalyticsTracker
) {
    /**
     * Subscriptions started from the page go here and are disposed together with the page.
     */
    val disposables = CompositeDisposable()
}
