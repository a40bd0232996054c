/*
 * Holds the thread header state. emit switches the row between a post-thread state and a
 * cannot-post state from enableThread.
 */
package net.garvalor.norlalia.ui.work.detail

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class WorkThreadHeaderViewModel(
    val postLabel: String,
    val profileImageUrl: MutableLiveData<String> = MutableLiveData(),
    val visibleProfileImage: MutableLiveData<Boolean> = MutableLiveData(true),
    val visiblePostThreadButton: MutableLiveData<Boolean> = MutableLiveData(true),
    val visibleCannotPostThreadView: MutableLiveData<Boolean> = MutableLiveData(false),
    val enableButton: MutableLiveData<Boolean> = MutableLiveData(true),
    override val viewType: AdapterItemViewType = AdapterItemViewType.WORK_THREAD_HEADER
) : AdapterItemViewModel {

    /**
     * The avatar, post button and enablement follow enableThread, and the cannot-post view takes
     * the opposite value. For example, false hides the avatar and button and shows that view.
     * profileImageUrl holds no value until this runs.
     */
    fun emit(profileImageUrl: String, enableThread: Boolean) {
        this.profileImageUrl.value = profileImageUrl
        this.visibleProfileImage.value = enableThread
        this.visiblePostThreadButton.value = enableThread
        this.visibleCannotPostThreadView.value = !enableThread
        this.enableButton.value = enableThread
    }
}
