/*
 * Observable list state written by the presenter: adapter items, starting empty, and the info view
 * type, starting as None.
 */
package net.garvalor.norlalia.ui.palette

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class PalettesViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> =
        MutableLiveData(listOf()),
    val infoViewType: MutableLiveData<InfoView.Type> =
        MutableLiveData(InfoView.Type.None),
)
