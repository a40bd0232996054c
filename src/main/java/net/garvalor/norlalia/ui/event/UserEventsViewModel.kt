/*
 * Holds observable state for the events list: the adapter items to display and a nullable InfoView
 * type.
 */
package net.garvalor.norlalia.ui.event

import androidx.lifecycle.MutableLiveData

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class UserEventsViewModel {

    val viewModels: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData()
    val infoType: MutableLiveData<InfoView.Type?> = MutableLiveData()
}
