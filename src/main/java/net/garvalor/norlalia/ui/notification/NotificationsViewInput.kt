/*
 * Lets the presenter ask the screen to open a notification URL.
 */
package net.garvalor.norlalia.ui.notification

interface NotificationsViewInput {
    fun startHandleUrlActivity(url: String?)
}
