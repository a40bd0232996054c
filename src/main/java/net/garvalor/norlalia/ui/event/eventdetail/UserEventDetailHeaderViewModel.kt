/*
 * Holds the header row of the user event detail list as observable LiveData fields, which emit
 * fills from a NorlaliaUserEvent. A derived flag tracks whether the description has visible text.
 * The row spans 3 grid columns.
 */
package net.garvalor.norlalia.ui.event.eventdetail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

/**
 * ユーザーイベント詳細ヘッダーのViewModel
 */
data class UserEventDetailHeaderViewModel(
    val imageUrl: MutableLiveData<String> = MutableLiveData(""),
    val title: MutableLiveData<String> = MutableLiveData(""),
    val tag: MutableLiveData<String> = MutableLiveData(""),
    val userName: MutableLiveData<String> = MutableLiveData(""),
    val eventDescription: MutableLiveData<String> = MutableLiveData(""),
    val userProfileImageUrl: MutableLiveData<String> = MutableLiveData(""),
    val isEnabledJoinEvent: MutableLiveData<Boolean> = MutableLiveData(true),
    override val spanSize: Int = 3,
    override val viewType: AdapterItemViewType = AdapterItemViewType.USER_EVENT_DETAIL_HEADER
) : AdapterItemViewModel {

    val isVisibleDescription: MediatorLiveData<Boolean>

    init {
        isVisibleDescription = MediatorLiveData()
        isVisibleDescription.addSource(eventDescription) {
            // This runs only while isVisibleDescription has an active observer. A null, empty or
            // whitespace-only description gives false.
            isVisibleDescription.value = !it.isNullOrBlank()
        }
    }

    /**
     * Overwrites six fields from the event but leaves isEnabledJoinEvent untouched. It assigns
     * value directly, so LiveData requires it to be called on the main thread.
     */
    fun emit(userEvent: NorlaliaUserEvent) {
        imageUrl.value = userEvent.imageUrl
        userName.value = userEvent.user.name
        title.value = userEvent.title
        tag.value = userEvent.tag
        eventDescription.value = userEvent.text
        userProfileImageUrl.value = userEvent.user.profileImageUrl
    }
}
