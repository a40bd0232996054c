/*
 * Callback the presenter uses to open a notification's link.
 */
package net.garvalor.norlalia.ui.notification

import android.net.Uri

interface GlobalNotificationsViewInput {
    fun show(uri: Uri)
}
