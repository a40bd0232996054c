/*
 * Observable screen state: list items start empty, and ads start visible until attach reads the
 * setting.
 */
package net.garvalor.norlalia.ui.draw.create

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

data class SelectPaletteViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(emptyList()),
    val visibleAds: MutableLiveData<Boolean> = MutableLiveData(true)
)
