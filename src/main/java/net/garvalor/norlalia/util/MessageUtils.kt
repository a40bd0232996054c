/*
 * Shows colored snackbar messages. showMessage displays one directly on a view, while the info and
 * alert helpers only post a ShowMessageEvent with a color resource and leave display to whichever
 * subscriber handles that event.
 */
package net.garvalor.norlalia.util

import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import android.view.View
import de.greenrobot.event.EventBus
import net.garvalor.norlalia.R
import net.garvalor.norlalia.event.ShowMessageEvent

class MessageUtils {
    companion object {
        @JvmStatic
        fun showMessage(view: View, message: String, colorResId: Int) {
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            // colorResId is a color resource id, resolved against the view's context before use.
            snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, colorResId))
            snackbar.show()
        }

        @JvmStatic
        fun showInfoMessage(message: String) {
            EventBus.getDefault().post(ShowMessageEvent(message, R.color.toast_info))
        }

        @JvmStatic
        fun showAlertMessage(message: String) {
            EventBus.getDefault().post(ShowMessageEvent(message, R.color.toast_alert))
        }
    }
}
