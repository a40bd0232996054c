package app.editor

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState

class EditorViewModel {
    val infoStatus: MutableLiveData<InfoState> =
        MutableLiveData<InfoState>(InfoState.HiddenState)
    /**
     * Starts empty, so the first computed titleError is title_error_length_zero.
     */
    val title: MutableLiveData<String> = MutableLiveData<String>("")
    val description: MutableLiveData<String> = MutableLiveData<String>("")
    val thumbnail: MutableLiveData<Bitmap?> = MutableLiveData<Bitmap?>(null)
    /** The palette's colors as stored: comma separated ints. */
    val colors: MutableLiveData<String> = MutableLiveData<String>("")

    /** Validation error resource of the title, 0 while the title is valid. */
    val titleError: LiveData<Int> = title.map(TitleValidator)

    // Submitting is allowed only for a valid title while nothing is loading.
    val submitEnabled: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()

    init {
        // A null title error, not yet computed, keeps submitting disabled.
        submitEnabled.addSource(titleError) { titleErrorValue ->
            submitEnabled.value =
                titleErrorValue != null &&
                    titleErrorValue == 0 &&
                    infoStatus.value != InfoState.LoadingState
        }
        // Status changes also recompute it, so submitting turns off while loading and back on
        // afterwards.
        submitEnabled.addSource(infoStatus) { status ->
            val titleErrorValue = titleError.value
            submitEnabled.value =
                titleErrorValue != null &&
                    titleErrorValue == 0 &&
                    !status.equals(InfoState.LoadingState)
        }
    }
}
