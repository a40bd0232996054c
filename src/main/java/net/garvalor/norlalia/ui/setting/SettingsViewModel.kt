/*
 * Holds ad visibility as a View visibility flag that starts hidden with View.GONE.
 */
package net.garvalor.norlalia.ui.setting

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {

    // 広告表示
    val adsVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
}
