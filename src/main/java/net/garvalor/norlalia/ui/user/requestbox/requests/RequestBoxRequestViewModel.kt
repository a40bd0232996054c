/*
 * Holds the display state of one request row. The values copied from the request are fixed once
 * built, while the MutableLiveData fields can be observed and changed afterwards; they start with
 * both buttons enabled, empty translated text, a hidden translate container and an info type of
 * None.
 */
package net.garvalor.norlalia.ui.user.requestbox.requests

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

/**
 * Positional arguments fill the six fixed fields in order; any field left out keeps its default,
 * and viewType stays ADD_COLOR unless the caller names another type.
 */
data class RequestBoxRequestViewModel(
    val requestId: Int,
    val profileImageUrl: String,
    val userName: String,
    val text: String,
    val createdAt: Int,
    val completeIconResourceId: Int,
    val isEnabledCompleteButton: MutableLiveData<Boolean> = MutableLiveData(true),
    val isEnabledDeleteButton: MutableLiveData<Boolean> = MutableLiveData(true),
    val translatedText: MutableLiveData<String> = MutableLiveData(""),
    val isVisibleTranslateContainer: MutableLiveData<Boolean> = MutableLiveData(false),
    val translatingInfoType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None),
    override val viewType: AdapterItemViewType = AdapterItemViewType.ADD_COLOR
) : AdapterItemViewModel
