/*
 * Holds screen-level state for work detail: the adapter items, author name and avatar, palette
 * visibility and ads visibility. emit fills the author fields and palette visibility from a work.
 * setVisibleColorsSetting separately marks the palette as active.
 */
package net.garvalor.norlalia.ui.work.detail

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class WorkDetailViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf()),
    val userName: MutableLiveData<String> = MutableLiveData(""),
    val profileImageUrl: MutableLiveData<String> = MutableLiveData(""),
    val isVisibleWorkPalette: MutableLiveData<Boolean> = MutableLiveData(false),
    val isActiveWorkPalette: MutableLiveData<Boolean> = MutableLiveData(false),
    val adsVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
) {
    fun emit(
        work: NorlaliaWork
    ) {
        userName.value = "by ${work.user.name}"
        profileImageUrl.value = work.user.profileImageUrl
        // The palette is offered only when the work has color codes.
        isVisibleWorkPalette.value = work.colorCodes.isNotEmpty()
    }

    fun setVisibleColorsSetting(isVisibleColorsSetting: Boolean) {
        isActiveWorkPalette.value = isVisibleColorsSetting
    }
}
