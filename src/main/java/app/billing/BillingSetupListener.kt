/*
 * Responds to billing setup by starting two independent coroutines on the presenter's scope. One
 * loads the remove_ads in-app product and reconciles any owned purchase. The other loads the
 * premium subscription and fills in the price text and button state. Each does nothing if the
 * presenter's billingClient is null.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.launch

class BillingSetupListener(
  private val presenter: BillingPresenter,
) : BillingClientStateListener {

  override fun onBillingSetupFinished(billingResult: BillingResult) {
    presenter.billingClient?.let { client ->
      presenter.launch {
        val response = client.querySkuDetails(
          SkuDetailsParams.newBuilder()
            .setSkusList(listOf("remove_ads"))
            .setType(BillingClient.SkuType.INAPP)
            .build()
        )
        // If no details come back for remove_ads, the coroutine ends with no purchase check and no
        // reset.
        val skuDetails = response.skuDetailsList
          ?.firstOrNull { it.sku == "remove_ads" }
          ?: return@launch
        presenter.removeAdsSkuDetails = skuDetails

        val purchases = client.queryPurchasesAsync(BillingClient.SkuType.INAPP)
          .purchasesList
        val purchase = purchases.firstOrNull { it.skus.contains("remove_ads") }
        // An owned purchase goes through acknowledgement; no purchase clears the stored ad-removal
        // flag.
        if (purchase != null) {
          presenter.acknowledgeRemoveAdsPurchase(purchase)
        } else {
          presenter.resetRemoveAdsState()
        }
      }
    }

    presenter.billingClient?.let { client ->
      presenter.launch {
        val response = client.querySkuDetails(
          SkuDetailsParams.newBuilder()
            .setSkusList(listOf("premium"))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        )
        val skuDetails = response.skuDetailsList
          ?.firstOrNull { it.sku == "premium" }
          ?: return@launch
        presenter.premiumSkuDetails = skuDetails
        val price = skuDetails.price
        val description = skuDetails.description
        presenter.viewModel.priceText.value = price
        // For example, description Premium and price 2.99 give "Premium (2.99)".
        presenter.viewModel.premiumPriceLabel.value = "$description ($price)"
        // The button stays enabled only for users who are not premium.
        presenter.viewModel.premiumButtonEnabled.value = !presenter.preferences.isPremium
      }
    }
  }

  override fun onBillingServiceDisconnected() {
    // no-op
  }
}
