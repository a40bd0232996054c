/*
 * Holds the presenter's two observable outputs: the adapter item list and the info state shown
 * over it.
 */
package net.garvalor.norlalia.ui.event.belvolix

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class BelvoLixViewModel {
    val viewModels = MutableLiveData<List<AdapterItemViewModel>>()
    val infoType = MutableLiveData<InfoView.Type>()
}
