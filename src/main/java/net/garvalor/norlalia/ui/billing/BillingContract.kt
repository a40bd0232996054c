/*
 * Splits what billing logic needs from its host screen into View, for messages and unbinding a
 * service connection, and Navigator, for restarting and launching intent senders.
 */
package net.garvalor.norlalia.ui.billing

import android.content.Intent
import android.content.IntentSender
import android.content.ServiceConnection

interface BillingContract {
    interface View {
        fun showMessage(resId: Int)
        fun unbindActivityService(conn: ServiceConnection)
    }

    interface Navigator {
        fun restartApp()
        @Throws(IntentSender.SendIntentException::class)
        fun startActivityIntentSenderForResult(intent: IntentSender, requestCode: Int, fillInIntent: Intent, flagsMask: Int, flagsValues: Int, extraFlags: Int)
    }
}
