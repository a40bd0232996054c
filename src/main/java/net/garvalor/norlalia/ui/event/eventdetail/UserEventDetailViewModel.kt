/*
 * Screen-level observable state for the user event detail page: the adapter rows, an info view
 * type, and an ads visibility flag that starts false.
 */
package net.garvalor.norlalia.ui.event.eventdetail

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

/**
 * ユーザーイベント詳細画面のViewModel
 */
class UserEventDetailViewModel {

    val viewModels = MutableLiveData<List<AdapterItemViewModel>>()
    val infoType = MutableLiveData<InfoView.Type>()

    val isAdsViewVisible = MutableLiveData(false)
}
