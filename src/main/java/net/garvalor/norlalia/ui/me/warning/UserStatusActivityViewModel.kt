/*
 * Holds ad visibility as a View visibility constant, GONE until the presenter sets it.
 */
package net.garvalor.norlalia.ui.me.warning

import android.view.View
import androidx.lifecycle.MutableLiveData

data class UserStatusActivityViewModel(
    val adsVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
)
