/*
 * Holds the list items and info-view state as LiveData that the presenter sets and a view can
 * observe.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class TalteDexViewModel {

    val viewModels = MutableLiveData<List<AdapterItemViewModel>>()
    val infoType = MutableLiveData<InfoView.Type>()
}
