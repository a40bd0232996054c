/*
 * Holds the screen's rows as LiveData. It starts as an empty list, so the observer first receives
 * no rows.
 */
package net.garvalor.norlalia.ui.work.replythread

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

data class ReplyThreadViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(emptyList())
)
