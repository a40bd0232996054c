/*
 * Fragment view state as LiveData: adapter items (starting empty), the info view type (starting
 * None) and ad visibility (starting GONE).
 */
package net.garvalor.norlalia.ui.me.warning

import android.view.View
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

data class UserStatusFragmentViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(emptyList()),
    val infoType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None),
    val adsVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
)
