/*
 * Holds the list items as LiveData, starting empty, which the fragment observes and submits to its
 * adapter.
 */
package net.garvalor.norlalia.ui.user.requestbox.requests

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class RequestBoxRequestsViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf())
)
