/*
 * Keeps a single BillingState inside an Android ViewModel.
 */
package app.billing

import androidx.lifecycle.ViewModel

class BillingStateViewModel(
  val billingViewModel: BillingState,
) : ViewModel()
