/*
 * Holds the screen's observable state: the list items, which start empty, and the info view type,
 * which starts as None.
 */
package net.garvalor.norlalia.ui.notification

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class NotificationsViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf()),
    val infoViewType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None),
)
