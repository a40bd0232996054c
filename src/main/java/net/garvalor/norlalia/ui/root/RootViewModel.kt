/*
 * Holds the ad visibility, GONE by default until the presenter's onAttach sets it.
 */
package net.garvalor.norlalia.ui.root

import android.view.View
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData

class RootViewModel: BaseObservable() {
    val adsVisibility = MutableLiveData(View.GONE)
}
