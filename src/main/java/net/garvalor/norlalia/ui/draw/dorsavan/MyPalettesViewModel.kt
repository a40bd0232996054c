/*
 * Holds the palette list's adapter items as LiveData, starting empty.
 */
package net.garvalor.norlalia.ui.draw.dorsavan

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class MyPalettesViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf())
)
