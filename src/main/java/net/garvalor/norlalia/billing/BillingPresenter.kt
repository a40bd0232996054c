/*
 * Runs the in-app purchase flow for a single remove-ads product. onAttach binds the billing
 * service. Once it connects, the product's description and price are queried on an IO thread and
 * published to the view model, and then existing purchases are read into a preference flag.
 * startToPurchase launches the buy screen, and its result returns through onActivityResult, which
 * on success sets the flag and restarts the app. onDetach clears subscriptions and unbinds.
 */
package net.garvalor.norlalia.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import com.android.vending.billing.IInAppBillingService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.domain.service.PackageNameService
import net.garvalor.norlalia.util.NorlaliaPreferenceHelper
import net.garvalor.norlalia.util.NorlaliaPreferenceKey
import net.garvalor.norlalia.util.set
import org.json.JSONException
import org.json.JSONObject

class BillingPresenter(private val packageNameService: PackageNameService) : BillingContract.Presenter {

    companion object {
        private const val REMOVE_ADS_SKU = "remove_ads"
        private const val BILLING_APP_VERSION = 3
        /**
         * Request code for the buy screen; onActivityResult drops results carrying any other code.
         */
        private const val REQUEST_CODE = 1001
    }

    private lateinit var view: BillingContract.View
    private lateinit var navigator: BillingContract.Navigator
    private lateinit var viewModel: BillingViewModel
    private lateinit var serviceConnection: ServiceConnection
    /**
     * Null until the connection is made and again after it is lost, so each use goes through a
     * null check.
     */
    private var inAppBillingService: IInAppBillingService? = null

    private val disposable = CompositeDisposable()

    /**
     * initialize
     */

    override fun setup(
        view: BillingContract.View,
        navigator: BillingContract.Navigator,
        viewModel: BillingViewModel
    ) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
    }

    override fun onAttach() {

        // A new connection is created on every attach. onServiceConnected starts the product
        // query, so nothing loads until binding succeeds.
        serviceConnection = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName) {
                inAppBillingService = null
            }

            override fun onServiceConnected(
                name: ComponentName,
                service: IBinder
            ) {
                inAppBillingService = IInAppBillingService.Stub.asInterface(service)
                checkPurchaseItem()
            }
        }
        val serviceIntent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        serviceIntent.setPackage("com.android.vending")
        // BIND_AUTO_CREATE creates the service if needed and keeps it alive while the binding
        // exists.
        view.bindActivityService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDetach() {
        disposable.clear()

        // Unbinds only while connected. After onServiceDisconnected the reference is null, so the
        // unbind is skipped.
        if (inAppBillingService != null) view.unbindActivityService(serviceConnection)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode != REQUEST_CODE) return

        // Only an OK result with data can succeed. A cancel, missing data, unparsable JSON or a
        // different product id all fall through to the failure message.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val responseCode = data.getIntExtra("RESPONSE_CODE", 0)
            val purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA")
            val dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE")

            try {
                val purchaseDataJson = JSONObject(purchaseData)
                val productId = purchaseDataJson.getString("productId")
                if (productId == REMOVE_ADS_SKU) {
                    removeAdsAndRestartApp()
                    // Returning here keeps a success from also showing the failure message.
                    return
                }
            } catch (e: JSONException) {
            }
        }

        view.showMessage(R.string.failed_to_purchase)
    }

    /**
     * public
     */

    override fun startToPurchase() {
        inAppBillingService?.let {
            // The user id is sent as the developer payload, and the returned bundle's BUY_INTENT
            // entry holds the pending intent for the purchase screen.
            val buyIntentBundle = it.getBuyIntent(BILLING_APP_VERSION, packageNameService.getPackageName(), REMOVE_ADS_SKU, "inapp", AuthManager.getUserId().toString())
            val pendingIntent: PendingIntent = buyIntentBundle.getParcelable("BUY_INTENT")
            val intentSender = pendingIntent.intentSender

            // Uses an empty fill-in intent with zero flags and extra flags.
            navigator.startActivityIntentSenderForResult(intentSender, REQUEST_CODE, Intent(), 0, 0, 0)
        }
    }

    override fun restorePurchase() {
        // Sets the flag and restarts without querying the billing service.
        removeAdsAndRestartApp()
    }

    /**
     * private
     */

    private fun checkPurchaseItem() {

        // Makes the blocking service call on an IO thread and emits the product's description and
        // price. It emits an error when the service is missing, the response code is not 0, or no
        // entry matches the product id.
        disposable.add(Single.create<Pair<String, String>> { emitter ->

            val querySkuDetails = Bundle()
            querySkuDetails.putStringArrayList("ITEM_ID_LIST", arrayListOf(REMOVE_ADS_SKU))

            val skuDetails = inAppBillingService?.getSkuDetails(BILLING_APP_VERSION, packageNameService.getPackageName(), "inapp", querySkuDetails)

            if (skuDetails == null) {
                emitter.onError(Throwable())
            } else {
                val response = skuDetails.getInt("RESPONSE_CODE")
                if (response == 0) {
                    val responseList = skuDetails.getStringArrayList("DETAILS_LIST")
                    for (thisResponse in responseList) {
                        val thisResponseJson = JSONObject(thisResponse)
                        val productId = thisResponseJson.getString("productId")
                        if (productId == REMOVE_ADS_SKU) {
                            val title = thisResponseJson.getString("description")
                            val price = thisResponseJson.getString("price")

                            emitter.onSuccess(Pair(title, price))
                            return@create
                        }
                    }
                }
                emitter.onError(Throwable())
            }

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (title, price) ->

                viewModel.title.onNext("${title} (${price})")
                // The title sent just above combines both values; for example, description "No
                // ads" and price "0.99" give "No ads (0.99)". The price is also sent alone.
                viewModel.price.onNext(price.toString())

                // Purchases are checked only after product details load, so a failed detail query
                // leaves the purchased state unpublished.
                checkPurchasedItem()

            }, {

            }))
    }

    private fun checkPurchasedItem() {
        inAppBillingService?.let {
            val purchases = it.getPurchases(BILLING_APP_VERSION, packageNameService.getPackageName(), "inapp", null)

            // A missing bundle or a nonzero response code leaves both the stored flag and the view
            // model unchanged.
            if (purchases == null || !(purchases.getInt("RESPONSE_CODE") == 0)) return

            val purchasedItems = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
            val purchasedDataList = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
            val signatureList = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
            val continuationToken = purchases.getString("INAPP_CONTINUATION_TOKEN")

            // Only the first purchase entry is read. A remove_ads entry sets the flag true,
            // another product changes nothing, and an empty list sets it false.
            if (purchasedDataList.size > 0) {
                val purchaseDataJson = JSONObject(purchasedDataList[0])
                val productId = purchaseDataJson.getString("productId")
                if (productId == REMOVE_ADS_SKU) {
                    NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.PURCHASED_REMOVE_ADS_ITEM] = true

                    viewModel.purchased.onNext(true)
                }
            } else {
                NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.PURCHASED_REMOVE_ADS_ITEM] = false

                viewModel.purchased.onNext(false)
            }
        }
    }

    private fun removeAdsAndRestartApp() {
        // The flag is written before the message and restart.
        NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.PURCHASED_REMOVE_ADS_ITEM] = true

        view.showMessage(R.string.success_to_purchase)

        navigator.restartApp()
    }
}
