/*
 * Holds the list items and the InfoView state as LiveData, seeded with an empty list and Type.None
 * so observers start with a value.
 */
package net.garvalor.norlalia.ui.user.recommended

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class RecommendedUsersFragmentViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(emptyList()),
    val infoViewType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None)
)
