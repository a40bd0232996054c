/*
 * Defines the callback a settings screen uses to report a changed notification checkbox along with
 * every notification flag.
 */
package net.garvalor.norlalia.ui.setting

import androidx.preference.CheckBoxPreference

interface SettingFragmentListener {

    /**
     * Receives the toggled checkbox and its new value, then the general notification switch and
     * the announcement, thread, follow and request switches.
     */
    fun changedNotificationSettings(targetPreference: CheckBoxPreference,
                                    targetPreferenceNewValue: Boolean,
                                    enableNotification: Boolean,
                                    enableAnnouncementNotification: Boolean,
                                    enableThreadNotification: Boolean,
                                    enableFollowNotification: Boolean,
                                    enableRequestNotification: Boolean)
}
