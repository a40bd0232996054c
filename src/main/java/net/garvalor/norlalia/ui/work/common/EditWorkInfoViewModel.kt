/*
 * Holds the work-info form as observable values: a tag list, tag, title and caption text, a
 * threads flag, and event visibility and title. Three mediators turn the tag, title and caption
 * lengths into count labels.
 */
package net.garvalor.norlalia.ui.work.common

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class EditWorkInfoViewModel {
    val tags = MutableLiveData<List<String>>(emptyList())
    val tag = MutableLiveData("")
    val title = MutableLiveData("")
    val caption = MutableLiveData("")
    val allowThreads = MutableLiveData<Boolean>(true)
    val isVisibleEvent = MutableLiveData<Boolean>(false)
    val eventTitleText = MutableLiveData<String>("")

    val tagRemainingTextCount = MediatorLiveData<String>().apply {
        addSource(tag) {
            // A tag "cat" yields "3/24"; nothing here caps the length.
            value = "${it.length}/24"
        }
    }
    val titleRemainingTextCount = MediatorLiveData<String>().apply {
        addSource(title) {
            value = "${it.length}/32"
        }
    }
    val captionRemainingTextCount = MediatorLiveData<String>().apply {
        addSource(caption) {
            value = "${it.length}/500"
        }
    }
}
