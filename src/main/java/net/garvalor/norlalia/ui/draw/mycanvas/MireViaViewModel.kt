/*
 * Holds observable screen state: the adapter item list, which starts empty, and a loading flag,
 * which starts false.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class MireViaViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf()),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
)
