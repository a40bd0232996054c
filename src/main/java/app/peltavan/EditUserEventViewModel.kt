/*
 * Holds the edit screen's inputs as LiveData and derives a length-counter text from each one. It
 * also holds the info/loading state that the presenter and error handler set.
 */
package app.peltavan

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import java.util.ArrayList

class EditUserEventViewModel(
    val mainImageUrl: String,
    val templateImageUrl: String,
    imageIds: ArrayList<Int>
) {
    val imageIds: List<Int> = imageIds
    /**
     * True only when both the template URL and the image id list are empty; mainImageUrl is not
     * checked.
     */
    val hasNoImage = templateImageUrl.isEmpty() && imageIds.isEmpty()
    val titleInput: MutableLiveData<String> = MutableLiveData("")
    val descriptionInput: MutableLiveData<String> = MutableLiveData("")
    val tagInput: MutableLiveData<String> = MutableLiveData("")

    val titleCounter: MediatorLiveData<String> = MediatorLiveData()
    val descriptionCounter: MediatorLiveData<String> = MediatorLiveData()
    val tagCounter: MediatorLiveData<String> = MediatorLiveData()

    val infoMessage: MutableLiveData<InfoView.InfoState> = MutableLiveData(InfoView.InfoState.HiddenState)

    /**
     * Each counter recomputes when its input changes while the counter is observed. The initial
     * empty inputs give "0/32", "0/500" and "0/24".
     */
    init {
        titleCounter.addSource(titleInput, FunctionObserver(TitleLengthCounter(titleCounter)))
        descriptionCounter.addSource(descriptionInput, FunctionObserver(DescriptionLengthCounter(descriptionCounter)))
        tagCounter.addSource(tagInput, FunctionObserver(TagLengthCounter(tagCounter)))
    }
}
