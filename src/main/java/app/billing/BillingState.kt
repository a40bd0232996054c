/*
 * Holds the LiveData that the billing screen observes. Labels start as Loading..., the premium
 * button starts enabled, and ad removal starts disabled.
 */
package app.billing

import androidx.lifecycle.MutableLiveData

class BillingState(
  val removeAdsEnabled: MutableLiveData<Boolean> = MutableLiveData(false),
  val restoreMessage: MutableLiveData<String> = MutableLiveData("Loading..."),
  val premiumButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
  val premiumPriceLabel: MutableLiveData<String> = MutableLiveData("Loading..."),
  val priceText: MutableLiveData<String> = MutableLiveData(""),
)
