/*
 * Splits billing into three roles. The Presenter holds the purchase logic, the View binds services
 * and shows messages for it, and the Navigator launches the purchase screen and restarts the app.
 * setup must be called before the other presenter methods, since they use the view, navigator and
 * view model it stores in lateinit fields.
 */
package net.garvalor.norlalia.billing

import android.content.Intent
import android.content.IntentSender
import android.content.ServiceConnection

interface BillingContract {

    interface Presenter {
        fun setup(view: View, navigator: Navigator, viewModel: BillingViewModel)

        fun onAttach()
        fun onDetach()
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

        fun startToPurchase()
        fun restorePurchase()
    }

    interface View {
        fun bindActivityService(service: Intent, conn: ServiceConnection, flags: Int)
        fun unbindActivityService(conn: ServiceConnection)

        fun showMessage(resId: Int)
    }

    interface Navigator {
        @Throws(IntentSender.SendIntentException::class)
        fun startActivityIntentSenderForResult(intent: IntentSender,
                                               requestCode: Int,
                                               fillInIntent: Intent,
                                               flagsMask: Int,
                                               flagsValues: Int,
                                               extraFlags: Int)

        fun restartApp()
    }
}
