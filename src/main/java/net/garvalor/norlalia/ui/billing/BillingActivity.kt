/*
 * Base activity for screens that take part in billing. It gets a presenter and a view-model
 * wrapper through Koin, both given the same BillingViewModel, starts the presenter in onCreate and
 * stops it in onDestroy. It serves the presenter as both view and navigator: it shows toasts,
 * unbinds services, restarts through the routing activity and launches intent senders.
 */
package net.garvalor.norlalia.ui.billing

import android.content.Intent
import android.content.IntentSender
import android.content.ServiceConnection
import android.os.Bundle
import android.widget.Toast
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.RoutingActivity
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

abstract class BillingActivity : BaseActivity(), BillingContract.View, BillingContract.Navigator {

    /**
     * Supplied by each subclass; it becomes the Source passed to RoutingActivity when restartApp
     * runs.
     */
    abstract val screenName: ScreenName

    private lateinit var billingPresenter: BillingPresenter
    private lateinit var billingViewModelWrapper: BillingViewModelWrapper
    private val billingViewModel: BillingViewModel = BillingViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingViewModelWrapper = getViewModel { parametersOf(billingViewModel) }
        // The activity is passed twice, once as the View and once as the Navigator.
        billingPresenter = getViewModel { parametersOf(this, this, billingViewModel) }
        billingPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        billingPresenter.onDestroy()
    }

    override fun unbindActivityService(conn: ServiceConnection) = unbindService(conn)

    override fun showMessage(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_LONG).show()

    override fun restartApp() = startActivity(RoutingActivity.createIntent(this, Source(screenName)))

    @Throws(IntentSender.SendIntentException::class)
    override fun startActivityIntentSenderForResult(intent: IntentSender, requestCode: Int, fillInIntent: Intent, flagsMask: Int, flagsValues: Int, extraFlags: Int) =
            startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags)
}
