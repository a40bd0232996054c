/*
 * Row model for the tag header. By default it spans all three grid columns, and it holds the
 * follow text and a follow-click-enabled flag as LiveData for the bound layout.
 */
package net.garvalor.norlalia.ui.work.tagworks

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class TagItemViewModel(
    val tagName: String,
    val followText: MutableLiveData<String>,
    override val spanSize: Int = 3,
    override val viewType: AdapterItemViewType = AdapterItemViewType.TAG
) : AdapterItemViewModel {
    val followTextClickEnabled = MutableLiveData(true)
}
