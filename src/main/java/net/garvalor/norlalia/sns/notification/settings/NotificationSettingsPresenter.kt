/*
 * Loads the user's push and display notification settings into the shared
 * NotificationSettingsViewModel and saves edits back, while itself living as a lifecycle-scoped
 * ViewModel. loadSettings fetches through loadSource and replaces both setting lists. saveSettings
 * sends every row from both lists through the settings repository. On success it posts
 * SettingsChangedEvent and updates the announcement topic subscription from the returned settings.
 * Both subscriptions observe on the main thread, report failures through the optional view, and
 * are tracked in one CompositeDisposable that is released in onCleared.
 */
package net.garvalor.norlalia.sns.notification.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.solsabex.UserSettingViewModel
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserNotificationSettings
import repository2.LoadSource
import repository2.SettingsSource
import org.greenrobot.eventbus.EventBus

class NotificationSettingsPresenter(
    val viewModel: NotificationSettingsViewModel,
    private val notificationSettingsRepository: SettingsSource,
    private val loadSource: LoadSource,
    private val resourceProvider: ResourceProvider,
    private val logger: Logger,
    val analytics: AnalyticsTracker,
    appSettings: AppSettings,
) : ViewModel() {

    /**
     * Optional; while it is null, load and save failures are only logged and never shown to the
     * user.
     */
    var view: NotificationSettingsView? = null

    val disposables = CompositeDisposable()
    /**
     * Set from outside; a successful save posts SettingsChangedEvent only while this is true, and
     * every successful save resets it to false.
     */
    var settingsChanged = false

    init {
        // Ads show unless the user is ad-free, e.g. isAdFree false gives isAdVisible true.
        viewModel.isAdVisible.value = appSettings.isAdFree.not()
    }

    fun loadSettings() {
        // doFinally below sets this back to false on success, error or disposal, so the loading
        // indicator cannot stay on after the request ends.
        viewModel.isLoading.value = true

        loadSource
            .load()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewModel.isLoading.value = false }
            .subscribe(
                { norlaliaUserNotificationSettings: NorlaliaUserNotificationSettings ->
                    viewModel.pushSettings.clear()
                    // Both lists are cleared before refilling, so a repeated load replaces rows
                    // instead of appending duplicates; if two loads overlap, the last to succeed
                    // wins.
                    viewModel.displaySettings.clear()

                    // Each setting gets its own mutableStateOf, so one row can change and
                    // recompose without rebuilding the list.
                    viewModel.pushSettings.addAll(
                        norlaliaUserNotificationSettings.pushNotificationSettings.map { userSetting ->
                            UserSettingViewModel(
                                userSetting.key,
                                userSetting.displayTitle,
                                mutableStateOf(userSetting.isEnabled),
                            )
                        },
                    )
                    viewModel.displaySettings.addAll(
                        norlaliaUserNotificationSettings.displayNotificationSettings.map { userSetting ->
                            UserSettingViewModel(
                                userSetting.key,
                                userSetting.displayTitle,
                                mutableStateOf(userSetting.isEnabled),
                            )
                        },
                    )
                },
                { e ->
                    view?.showError(
                        e.message ?: resourceProvider.getString(R.string.unknown_error),
                    )
                    logger.logWarning(TAG, e)
                },
            )
            .also { disposables.add(it) }
    }

    fun saveSettings() {
        // Disposes any load or save still in flight so their callbacks never run, though a
        // cancelled load still reaches its doFinally and clears isLoading. Unlike dispose, clear
        // leaves the container usable for the subscription added below.
        disposables.clear()

        // Every row's isEnabled state is set to false here and set back to true in doFinally,
        // whether the update succeeds, fails or is disposed.
        viewModel.pushSettings.forEach { userSetting ->
            userSetting.isEnabled.value = false
        }
        viewModel.displaySettings.forEach { userSetting ->
            userSetting.isEnabled.value = false
        }

        val pushUpdateSettings = viewModel.pushSettings.map { it.toUpdateUserSetting() }
        // Display rows come first, then push rows, and every row is sent, not only the ones the
        // user changed.
        val updateSettingList =
            viewModel.displaySettings.map { it.toUpdateUserSetting() } + pushUpdateSettings
        notificationSettingsRepository
            .updateSettings(updateSettingList)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                viewModel.pushSettings.forEach { userSetting ->
                    userSetting.isEnabled.value = true
                }
                viewModel.displaySettings.forEach { userSetting ->
                    userSetting.isEnabled.value = true
                }
            }
            .subscribe(
                { norlaliaUserNotificationSettings: NorlaliaUserNotificationSettings ->
                    if (settingsChanged) {
                        EventBus.getDefault().post(SettingsChangedEvent)
                    }
                    settingsChanged = false

                    // The topic is subscribed only when both the global push flag and the
                    // announcement flag in the returned settings are true; any other combination
                    // unsubscribes, and this runs on every successful save.
                    if (norlaliaUserNotificationSettings.isEnabledPushNotifications
                        && norlaliaUserNotificationSettings.isEnabledAnnouncementPushNotifications
                    ) {
                        FirebaseMessaging.getInstance().subscribeToTopic("announcement")
                        logger.logMessage(TAG, "Subscribed to announcement topic")
                    } else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("announcement")
                        logger.logMessage(TAG, "Unsubscribed to announcement topic")
                    }
                },
                { e ->
                    view?.showError(
                        e.message ?: resourceProvider.getString(R.string.unknown_error),
                    )
                    logger.logWarning(TAG, e)
                },
            )
            .also { disposables.add(it) }
    }

    override fun onCleared() {
        // Unlike clear, dispose also makes any later add dispose its subscription immediately, so
        // nothing started after this point keeps running.
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        private const val TAG = "NotificationSettingsPresenter"
    }
}
