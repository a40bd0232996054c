/*
 * Hosts a Compose notification settings screen and serves as its NotificationSettingsView, so the
 * page can open the system notification settings for this app or show an error. onCreate passes
 * the activity itself to NotificationSettingsPage, which calls back into these methods.
 */
package net.garvalor.norlalia.sns.notification.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

class NotificationSettingsActivity : AppCompatActivity(), NotificationSettingsView {
    override fun openNotificationSettings() {
        // Both branches use the same action but different extras. API 26 and up take the package
        // from android.provider.extra.APP_PACKAGE; older releases take the app_package and app_uid
        // extras instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            startActivity(intent)
        } else {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            startActivity(intent)
        }
    }

    override fun showError(message: String) {
        // LENGTH_LONG keeps the error text on screen longer than a short toast.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            NotificationSettingsPage(this@NotificationSettingsActivity)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
