package upload

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState
import java.io.File

/**
 * Screen state for the upload: the chosen image file, which starts as null, and the info view
 * state, which starts hidden.
 */
class UploadWorkViewModel {
    val selectedImage = MutableLiveData<File?>(null)
    val infoViewState = MutableLiveData<InfoState>(InfoState.HiddenState)
}
