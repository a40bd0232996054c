/*
 * Connects the notification settings screen to a view model and a presenter, both from Koin, and
 * drives loading from the system notification permission. On first composition it attaches the
 * view, tracks the screen and loads settings only when notifications are enabled. On each resume
 * it checks again while notifications are marked as not allowed, so enabling them in system
 * settings and returning starts the load. Leaving composition detaches the view and disposes the
 * presenter's subscriptions.
 */
package net.garvalor.norlalia.sns.notification.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import analytics.Action71
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun NotificationSettingsPage(view: NotificationSettingsView) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val viewModel: NotificationSettingsViewModel = koinViewModel()
    // The presenter gets the same view model instance that the screen renders.
    val presenter: NotificationSettingsPresenter = koinViewModel { parametersOf(viewModel) }

    // Keyed on Unit, so this runs once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        presenter.view = view
        presenter.analytics.trackScreen(Action71())

        val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (areNotificationsEnabled) {
            presenter.viewModel.areNotificationsAllowed.value = true
            presenter.loadSettings()
        } else {
            // No fetch happens here; the resume observer loads later if the user enables
            // notifications.
            presenter.viewModel.isLoading.value = false
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            presenter.view = null
            // A disposed RxJava CompositeDisposable also disposes anything added to it later.
            presenter.disposables.dispose()
        }
    }

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Checking only while the flag is false means loadSettings runs once per change to
                // allowed, not on every resume.
                if (!presenter.viewModel.areNotificationsAllowed.value) {
                    val isAllowed = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    if (isAllowed) {
                        presenter.viewModel.areNotificationsAllowed.value = true
                        presenter.loadSettings()
                    }
                }
            }
        }
        // Because the effect is keyed on lifecycleOwner, the observer is moved to a new owner if
        // it changes.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Both toggles update the setting's state before saving, but only a display toggle sets
    // settingsChanged.
    NotificationSettingsScreen(
        viewModel = viewModel,
        onClickNavigationBack = { presenter.view?.finish() },
        onClickNotificationsAreNotAllowed = { presenter.view?.openNotificationSettings() },
        onCheckedChangePushSetting = { userSetting, checked ->
            userSetting.isChecked.value = checked
            presenter.saveSettings()
        },
        onCheckedChangeDisplaySetting = { userSetting, checked ->
            presenter.settingsChanged = true
            userSetting.isChecked.value = checked
            presenter.saveSettings()
        }
    )
}
