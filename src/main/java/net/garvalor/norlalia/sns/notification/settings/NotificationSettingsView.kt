/*
 * Host callbacks; the presenter calls showError when loading or saving fails.
 */
package net.garvalor.norlalia.sns.notification.settings

interface NotificationSettingsView {

    fun openNotificationSettings()

    fun showError(message: String)

    fun finish()
}
