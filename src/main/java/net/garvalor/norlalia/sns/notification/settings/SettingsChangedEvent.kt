/*
 * Data-free marker posted on EventBus after a successful save that changed settings.
 */
package net.garvalor.norlalia.sns.notification.settings

object SettingsChangedEvent
