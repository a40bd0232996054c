/*
 * Screen state as LiveData: the row list starts empty, and the ads-visibility flag starts true.
 */
package net.garvalor.norlalia.ui.me.followingtags

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

data class FollowingTagsViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(emptyList()),
    val adsVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
)
