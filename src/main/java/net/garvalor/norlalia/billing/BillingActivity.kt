/*
 * Base activity that owns the billing presenter and serves as both its view and its navigator. It
 * turns the presenter's requests into Android calls: binding and unbinding a service, showing a
 * long toast, launching an intent sender for a result, and starting RoutingActivity. Activity
 * results are forwarded to the presenter, and the presenter is detached in onDestroy.
 */
package net.garvalor.norlalia.billing

import android.content.Intent
import android.content.IntentSender
import android.content.ServiceConnection
import android.widget.Toast
import net.garvalor.norlalia.RoutingActivity
import net.garvalor.norlalia.ads.AdsActivity
import net.garvalor.norlalia.domain.service.PackageNameService
import net.garvalor.norlalia.infra.service.PackageNameServiceImpl

abstract class BillingActivity : AdsActivity(), BillingContract.View, BillingContract.Navigator {

    /**
     * Declared before billingPresenter because property initializers run in declaration order, so
     * this service exists when it is passed to the presenter.
     */
    private val packageNameService: PackageNameService = PackageNameServiceImpl(this)

    val billingViewModel: BillingViewModel = BillingViewModel()
    val billingPresenter: BillingContract.Presenter = BillingPresenter(packageNameService)

    /**
     * destroy
     */

    override fun onDestroy() {
        super.onDestroy()

        // Detaching clears the presenter's subscriptions and unbinds the billing service if it is
        // currently connected.
        billingPresenter.onDetach()
    }

    /**
     * result
     */

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is passed on, and the presenter ignores request codes other than its own.
        billingPresenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * view
     */

    override fun bindActivityService(service: Intent, conn: ServiceConnection, flags: Int) {
        bindService(service, conn, flags)
    }

    override fun unbindActivityService(conn: ServiceConnection) {
        unbindService(conn)
    }

    override fun showMessage(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
    }

    /**
     * navigator
     */

    override fun restartApp() {
        val intent = RoutingActivity.createIntent(this)
        // Starts the routing activity so the app reloads with the updated purchase flag. This
        // activity is not finished here.
        startActivity(intent)
    }

    @Throws(IntentSender.SendIntentException::class)
    override fun startActivityIntentSenderForResult(
        intent: IntentSender,
        requestCode: Int,
        fillInIntent: Intent,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int
    ) {
        // The outcome of the launched screen comes back through onActivityResult with the same
        // request code.
        startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags)
    }
}
