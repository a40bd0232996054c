/*
 * LiveData state shared by fragment, layout binding and presenter, defaulting to no rows and
 * visible ads.
 */
package net.garvalor.norlalia.ui.palette.selectpostablepalette

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

data class SelectPostablePaletteViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(emptyList()),
    val visibleAds: MutableLiveData<Boolean> = MutableLiveData(true),
)
