/*
 * Groups a user's notification preferences: two push toggles, plus per-item setting lists for push
 * and display.
 */
package net.garvalor.norlalia.common.model.api.user

data class NorlaliaUserNotificationSettings(
    val isEnabledPushNotifications: Boolean,
    val isEnabledAnnouncementPushNotifications: Boolean,
    val pushNotificationSettings: List<NorlaliaUserSetting>,
    val displayNotificationSettings: List<NorlaliaUserSetting>,
)
