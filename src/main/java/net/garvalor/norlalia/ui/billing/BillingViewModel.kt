/*
 * Holds the billing screen's observable state: visibility flags for the buy and restore options,
 * and their titles.
 */
package net.garvalor.norlalia.ui.billing

import androidx.lifecycle.MutableLiveData

/**
 * Defaults show nothing: both options hidden and both titles empty.
 */
class BillingViewModel(val isVisibleRemoveAds: MutableLiveData<Boolean> = MutableLiveData(false),
                       val isVisibleRestoreRemoveAds: MutableLiveData<Boolean> = MutableLiveData(false),
                       val removeAdsTitle:  MutableLiveData<String> = MutableLiveData(""),
                       val restoreRemoveAdsTitle: MutableLiveData<String> = MutableLiveData(""))
