/*
 * Holds the adapter item list as LiveData, starting empty.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class MyCanvasListViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf())
)
