/*
 * Builds the notification_permission analytics event, sending the grant result as the string
 * "true" or "false" under is_granted.
 */
package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent

class NotificationPermissionEvent(
  isGranted: Boolean,
) : TrackingEvent {

  override val name: String = "notification_permission"

  override val extras: Bundle = Bundle().apply {
    putString("is_granted", isGranted.toString())
  }
}
