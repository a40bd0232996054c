/*
 * Screen state: adapter items, which start empty, and a loading flag set during GIF export.
 */
package net.garvalor.norlalia.ui.draw.myanimations

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class MyAnimationsViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf()),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
)
