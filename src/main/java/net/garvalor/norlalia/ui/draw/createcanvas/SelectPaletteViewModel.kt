/*
 * Holds the screen's observable state: items start empty, and ads stay visible until attach
 * applies the setting.
 */
package net.garvalor.norlalia.ui.draw.createcanvas

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

data class SelectPaletteViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf()),
    val visibleAds: MutableLiveData<Boolean> = MutableLiveData(true),
)
