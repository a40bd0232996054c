/*
 * Runs the in-app purchase that removes ads, through the Play Billing client, and keeps the stored
 * remove-ads setting and the LiveData in BillingViewModel in step with it. onCreate builds the
 * client and connects. When setup finishes, a chain of coroutines loads the product details, then
 * queries owned purchases and hands a match to trtAcknowledgePurchase. Purchases that come back
 * from the billing flow through the listener take that same path. startToPurchase needs the
 * details from this chain, and after onDestroy both public actions return early.
 */
package net.garvalor.norlalia.ui.billing

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.SettingService

class BillingPresenter(private var view: BillingContract.View?,
                       private var navigator: BillingContract.Navigator?,
                       private val viewModel: BillingViewModel,
                       private val androidResourceService: AndroidResourceService,
                       private val preferences: SettingService):ViewModel(), CoroutineScope {

    private val disposable = CompositeDisposable()
    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and cancelling it in
     * onDestroy stops every query still pending.
     */
    private var job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private var billingClient: BillingClient? = null
    /**
     * Null until the details query finds the SKU, and startToPurchase does nothing while it is
     * null.
     */
    private var removeAdsSkuDetails: SkuDetails? = null

    companion object {
        private const val REMOVE_ADS_SKU = "remove_ads"
    }

    fun onCreate(activity:Activity) {
        // Only checkPurchaseItem replaces the first placeholder, and only purchased() replaces the
        // second.
        viewModel.removeAdsTitle.value = "Loading..."
        viewModel.restoreRemoveAdsTitle.value = "Loading..."
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener { _, purchases ->
                    purchases?.also { list ->
                        list.find { it.skus.contains(REMOVE_ADS_SKU) }?.also {
                            // The billing result code is not checked here, a null list does
                            // nothing, and only the first purchase that contains the SKU is
                            // handled.
                            trtAcknowledgePurchase(it)
                        }
                    }
                }
                .build()
                .also { bc ->
                    bc.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            // This runs whatever the setup result code is.
                            checkPurchaseItem()
                        }
                        override fun onBillingServiceDisconnected() {
                        }
                    })
                }
    }

    fun onDestroy() {
        job.cancel()
        this.view = null
        this.navigator = null
        this.billingClient = null
        this.removeAdsSkuDetails = null
        disposable.clear()
    }

    fun startToPurchase(activity: Activity) {
        // Returns without effect until checkPurchaseItem has stored the details.
        val skuDetails = removeAdsSkuDetails ?: return
        BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
                .also { params ->
                    billingClient?.launchBillingFlow(activity, params)
                }
    }

    fun restorePurchase() {
        val bc = billingClient ?: return
        launch {
            // The suspending extension waits for the query without blocking the main thread.
            val purchasesResult = bc.queryPurchasesAsync(BillingClient.SkuType.INAPP)
            val purchase = purchasesResult.purchasesList.find {
                // This requires the PURCHASED state, so a pending purchase counts as not bought.
                it.skus.contains(REMOVE_ADS_SKU) && it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            if (purchase == null) {
                notPurchased()
                return@launch
            }
            // Restores the setting and restarts without acknowledging.
            removeAdsAndRestartApp()
        }
    }

    private fun checkPurchaseItem() {
        val bc = billingClient ?: return
        launch {
            val skuDetailsResult = bc.querySkuDetails(SkuDetailsParams.newBuilder()
                    .setSkusList(listOf(REMOVE_ADS_SKU))
                    .setType(BillingClient.SkuType.INAPP)
                    .build())
            // If the SKU is missing, the title stays at its placeholder and no purchase check
            // runs.
            skuDetailsResult.skuDetailsList?.find { it.sku == REMOVE_ADS_SKU }?.also { skuDetail ->
                this@BillingPresenter.removeAdsSkuDetails = skuDetail
                val price = skuDetail.price
                val title = skuDetail.description
                // Description "Remove ads" with price "$1.99" gives "Remove ads ($1.99)".
                viewModel.removeAdsTitle.value = "$title ($price)"
                checkPurchasedItem()
            }
        }
    }

    private fun checkPurchasedItem() {
        val bc = billingClient ?: return
        launch {
            val purchasesResult = bc.queryPurchasesAsync(BillingClient.SkuType.INAPP)
            // No state filter here, because trtAcknowledgePurchase sorts pending from purchased.
            val purchase = purchasesResult.purchasesList.find { it.skus.contains(REMOVE_ADS_SKU) }
            if (purchase == null) {
                notPurchased()
                return@launch
            }
            trtAcknowledgePurchase(purchase)
        }
    }

    private fun trtAcknowledgePurchase(purchase: Purchase) {
        val bc = billingClient ?: return
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            notPurchased()
            return
        }
        // An already acknowledged purchase only updates the UI and does not restart the app.
        if (purchase.isAcknowledged) {
            purchased()
            return
        }
        launch {
            val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            val result = bc.acknowledgePurchase(params)
            // Any code other than OK clears the setting and shows the buy option again.
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchased()
                removeAdsAndRestartApp()
            }else {
                notPurchased()
            }
        }
    }

    private fun notPurchased() {
        preferences.setRemoveAds(false)
        viewModel.isVisibleRestoreRemoveAds.value = false
        viewModel.isVisibleRemoveAds.value = true
    }

    private fun purchased() {
        // Read before it is overwritten: a stored false shows the restore option, and a stored
        // true hides it.
        val preRemoveAds = preferences.getRemoveAds()
        preferences.setRemoveAds(true)
        // Falls back to the resource string when the details have not loaded yet, as on the
        // listener path.
        val title = removeAdsSkuDetails?.description ?: androidResourceService.getString(R.string.remove_ads)
        val restoreTitle =  androidResourceService.getString(R.string.restore_purchased_data) + " " + title
        viewModel.restoreRemoveAdsTitle.value = restoreTitle
        viewModel.isVisibleRestoreRemoveAds.value = !preRemoveAds
        viewModel.isVisibleRemoveAds.value = false
    }

    private fun removeAdsAndRestartApp() {
        preferences.setRemoveAds(true)
        // Both are null after onDestroy, so these calls are then skipped.
        view?.showMessage(R.string.success_to_purchase)
        navigator?.restartApp()
    }
}
