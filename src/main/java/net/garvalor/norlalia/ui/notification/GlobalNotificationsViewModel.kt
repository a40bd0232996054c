/*
 * Holds the list items and info-view state that the presenter sets and the fragment observes; they
 * start as an empty list and None.
 */
package net.garvalor.norlalia.ui.notification

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class GlobalNotificationsViewModel(
        val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf()),
        val infoViewType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None)
)
