/*
 * Runs the purchase screen's Play Billing logic for two products: a one-time ad-removal item and a
 * premium subscription. Purchases that are not yet acknowledged are acknowledged first, and the
 * outcome goes into BillingState LiveData and BillingView messages. Premium purchases are then
 * checked by the server through NorlaliaApi after auth, and the server's answer is stored in
 * AppSettings. Ad-removal purchases are applied locally. The acknowledge and restore methods
 * return at once while billingClient is null, and their coroutines run on the main dispatcher, so
 * LiveData values are set on the main thread.
 */
package app.billing

import androidx.lifecycle.ViewModel
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import app.settings.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import net.garvalor.norlalia.R

/**
 * Is both a ViewModel and its own coroutine scope on Dispatchers.Main; view is nullable, so every
 * UI callback is skipped while it is null.
 */
class BillingPresenter(
  var view: BillingView?,
  val viewModel: BillingState,
  val resources: ResourceProvider,
  val preferences: AppSettings,
  val authRepository: AuthRepository,
  val norlaliaApi: NorlaliaApi,
  val logger: Logger,
) : ViewModel(), CoroutineScope by CoroutineScope(
  Dispatchers.Main + Job()
) {

  /**
   * Not assigned in this class; BillingSetupListener reads it when setup finishes.
   */
  var billingClient: BillingClient? = null
  /**
   * Set by BillingSetupListener; its description names the product in the restore message.
   */
  var removeAdsSkuDetails: SkuDetails? = null
  var premiumSkuDetails: SkuDetails? = null
  /**
   * Holds the server-verification subscriptions started by verifyPremiumPurchase.
   */
  val compositeDisposable = CompositeDisposable()

  /**
   * Any state other than PURCHASED, or a failed acknowledgement, re-enables the premium button
   * only when the user is not already premium.
   */
  fun acknowledgePremiumPurchase(purchase: Purchase) {
    val client = billingClient ?: return
    val purchaseState = purchase.purchaseState
    when (purchaseState) {
      Purchase.PurchaseState.PURCHASED -> {
        if (purchase.isAcknowledged) {
          verifyPremiumPurchase(purchase)
          return
        }

        // acknowledgePurchase suspends, so it runs in a coroutine; verification follows only on an
        // OK response code.
        launch {
          val token = purchase.purchaseToken
          val result = client.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder()
              .setPurchaseToken(token)
              .build()
          )
          if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            verifyPremiumPurchase(purchase)
          } else {
            viewModel.premiumButtonEnabled.value = !preferences.isPremium
          }
        }
      }
      else -> viewModel.premiumButtonEnabled.value = !preferences.isPremium
    }
  }

  /**
   * Follows the premium flow, except that success is applied locally with no server call; a
   * non-purchased state or a failed acknowledgement clears the stored flag.
   */
  fun acknowledgeRemoveAdsPurchase(purchase: Purchase) {
    val client = billingClient ?: return
    val purchaseState = purchase.purchaseState
    when (purchaseState) {
      Purchase.PurchaseState.PURCHASED -> {
        if (purchase.isAcknowledged) {
          applyRemoveAdsPurchase()
          return
        }

        launch {
          val token = purchase.purchaseToken
          val result = client.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder()
              .setPurchaseToken(token)
              .build()
          )
          if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            applyRemoveAdsPurchase()
            // Shows the success message and closes the screen only after a fresh acknowledgement;
            // an already acknowledged purchase skips this step.
            onPremiumPurchaseSuccess()
          } else {
            resetRemoveAdsState()
          }
        }
      }
      else -> resetRemoveAdsState()
    }
  }

  /**
   * Marks ad removal as not owned in both the stored settings and the screen state.
   */
  fun resetRemoveAdsState() {
    preferences.isPurchasedRemoveAds = false
    viewModel.removeAdsEnabled.value = false
  }

  /**
   * Disables the button first, even when the user is already premium and no request is sent.
   */
  fun verifyPremiumPurchase(purchase: Purchase) {
    viewModel.premiumButtonEnabled.value = false
    if (preferences.isPremium) return

    // Waits for an auth token, then sends the raw purchase JSON; ApiErrors wraps the result, the
    // network work runs on io, and handling happens on the main thread.
    val task = authRepository.observeAuthState()
      .flatMap { token ->
        norlaliaApi.purchaseAndroid(token, purchase.originalJson)
      }
      .let { ApiErrors.toResult(it) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { response ->
          preferences.isPremium = response.data.user.isPremium
          // The stored flag follows the server, so a false answer also clears it; only true counts
          // as success.
          if (response.data.user.isPremium) {
            onPremiumPurchaseSuccess()
          } else {
            view?.showMessage(R.string.purchase_error)
          }
        },
        { error ->
          logger.logWarning("BillingPresenter", error)
          view?.showMessage(R.string.purchase_error)
        }
      )

    compositeDisposable.add(task)
  }

  /**
   * removeAdsEnabled is true only when the flag was previously false: a first call gives true and
   * a repeat call gives false.
   */
  fun applyRemoveAdsPurchase() {
    val wasPurchased = preferences.isPurchasedRemoveAds
    preferences.isPurchasedRemoveAds = true
    // Falls back to the remove_ads string resource when the product details have not loaded.
    val subject = removeAdsSkuDetails?.description
      ?: resources.getString(R.string.remove_ads)
    viewModel.restoreMessage.value =
      resources.getString(R.string.restore_purchased_data) + " " + subject
    viewModel.removeAdsEnabled.value = !wasPurchased
  }

  fun onPremiumPurchaseSuccess() {
    view?.showMessage(R.string.success_to_purchase)
    view?.closeScreen()
  }

  /**
   * Searches subscription purchases for one whose SKU list contains premium; only the first match
   * goes through the acknowledge flow.
   */
  fun restorePremiumPurchase() {
    val client = billingClient ?: return
    launch {
      val purchases = client.queryPurchasesAsync(BillingClient.SkuType.SUBS)
        .purchasesList
      val purchase = purchases.firstOrNull { it.skus.contains("premium") }
      if (purchase == null) {
        view?.showMessage(R.string.purchased_data_not_found)
      } else {
        acknowledgePremiumPurchase(purchase)
      }
    }
  }
}
