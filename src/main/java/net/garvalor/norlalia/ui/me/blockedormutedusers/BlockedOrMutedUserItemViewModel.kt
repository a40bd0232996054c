/*
 * Row state for one blocked or muted user: the id stays fixed, while the image URL, the name and
 * the button-enabled flag are LiveData that can change after binding.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class BlockedOrMutedUserItemViewModel(
    val userId: Int,
    val profileImageUrl: MutableLiveData<String>,
    val userName: MutableLiveData<String>,
    val buttonEnabled: MutableLiveData<Boolean>,
) : AdapterItemViewModel {
    override val viewType: AdapterItemViewType = AdapterItemViewType.BLOCKED_OR_MUTED_USER
}
