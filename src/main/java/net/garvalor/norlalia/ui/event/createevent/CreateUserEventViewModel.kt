/*
 * Holds the create-event screen's state as LiveData, read and written by the presenter and bound
 * by the layout, and derives character counters from the text fields.
 */
package net.garvalor.norlalia.ui.event.createevent

import android.graphics.Bitmap

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import net.garvalor.norlalia.component.InfoView

class CreateUserEventViewModel {

    // 表示・非表示
    val isVisibleAboutMainImage = MutableLiveData(true)
    val isVisibleAboutTemplate = MutableLiveData(true)

    val mainImage = MutableLiveData<Bitmap?>(null)
    val templateImage = MutableLiveData<Bitmap?>(null)
    /**
     * Has no initial value, so it stays null until a palette is chosen.
     */
    val colors = MutableLiveData<String>()
    val title = MutableLiveData("")
    val description = MutableLiveData("")
    val tag = MutableLiveData("")

    val titleTextCount = MediatorLiveData<String>().apply {
        // Formats the current length against the limit, e.g. a five-letter title gives "5/32"; the
        // counter only updates while something observes it.
        addSource(title) { value = "${it.length}/32" }
    }

    val descriptionTextCount = MediatorLiveData<String>().apply {
        addSource(description) { value = "${it.length}/500" }
    }

    val tagTextCount = MediatorLiveData<String>().apply {
        addSource(tag) { value = "${it.length}/24" }
    }

    val infoViewType = MutableLiveData<InfoView.Type>(InfoView.Type.None)
}
