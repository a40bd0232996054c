/*
 * Compose state shared by presenter and screen. isLoading starts true, so the loading indicator
 * shows before the first load. areNotificationsAllowed starts false, so push rows stay hidden
 * until it becomes true.
 */
package net.garvalor.norlalia.sns.notification.settings

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.solsabex.UserSettingViewModel

class NotificationSettingsViewModel() : ViewModel() {

    val isLoading = mutableStateOf(true)
    val isAdVisible = mutableStateOf(true)
    val areNotificationsAllowed = mutableStateOf(false)
    val pushSettings = mutableStateListOf<UserSettingViewModel>()
    val displaySettings = mutableStateListOf<UserSettingViewModel>()
}
