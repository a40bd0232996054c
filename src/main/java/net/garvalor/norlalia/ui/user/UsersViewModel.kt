/*
 * Holds the user list's adapter items and info-view state as LiveData, starting empty with no info
 * view.
 */
package net.garvalor.norlalia.ui.user

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class UsersViewModel(val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf()),
                     val infoViewType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None))
