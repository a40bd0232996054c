/*
 * Holds the observable state for the blocked users screen: the adapter items to show and the info
 * view type.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class BlockedUsersViewModel {
    val viewModels = MutableLiveData<List<AdapterItemViewModel>>()
    val infoType = MutableLiveData<InfoView.Type>()
}
