/*
 * Holds the edit screen's state as LiveData. The title, description and tag start empty, and each
 * has a counter string of its current length over a fixed limit. The info view type starts at
 * None.
 */
package net.garvalor.norlalia.ui.event.editevent

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView

class EditUserEventViewModel(
    val mainImageUrl: String,
    val templateImageUrl: String,
    val templateColorCodes: List<Int>,
) {
    /**
     * True only when both the template image URL and the colour list are empty; it is computed
     * once at construction and does not change.
     */
    val isVisibleAboutTemplate: Boolean = templateImageUrl.isEmpty() && templateColorCodes.isEmpty()

    val title = MutableLiveData("")
    val description = MutableLiveData("")
    val tag = MutableLiveData("")

    /**
     * The counter updates only while the mediator has an active observer; for example, the title
     * "Party" gives "5/32". The limit is only displayed here and is not enforced.
     */
    val titleTextCount = MediatorLiveData<String>().apply {
        addSource(title) { this.value = "${it.length}/32" }
    }
    val descriptionTextCount = MediatorLiveData<String>().apply {
        addSource(
            description
        ) { this.value = "${it.length}/500" }
    }
    val tagTextCount = MediatorLiveData<String>().apply {
        addSource(tag) { this.value = "${it.length}/24" }
    }

    val infoViewType = MutableLiveData<InfoView.Type>(InfoView.Type.None)
}
