/*
 * Lets BillingViewModel be held as a lifecycle ViewModel.
 */
package net.garvalor.norlalia.ui.billing

import androidx.lifecycle.ViewModel

class BillingViewModelWrapper(val billingViewModel: BillingViewModel):ViewModel()
