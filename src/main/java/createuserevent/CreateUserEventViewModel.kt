/*
 * Holds the form's state as LiveData for the fragment to show and the presenter to read. Each
 * counter is a MediatorLiveData that rewrites "length/limit" whenever its source changes. For
 * example, a title of "Hello" gives "5/32". Mediator sources update only while the counter has an
 * active observer.
 */
package createuserevent

import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class CreateUserEventViewModel {
    val submitEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val templateLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Null means no main image is chosen, and the presenter refuses to post in that case.
     */
    val mainImageThumbnail: MutableLiveData<Bitmap?> = MutableLiveData(null)
    val templateThumbnail: MutableLiveData<Bitmap?> = MutableLiveData(null)
    /**
     * Has no initial value and stays null until a template canvas is picked.
     */
    val templateColors: MutableLiveData<String> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData("")
    val description: MutableLiveData<String> = MutableLiveData("")
    val userName: MutableLiveData<String> = MutableLiveData("")
    val titleCounter: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(title) {
            this.setValue("${it.length}/32")
        }
    }
    val descriptionCounter: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(description) {
            this.setValue("${it.length}/500")
        }
    }
    val userNameCounter: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(userName) {
            this.setValue("${it.length}/24")
        }
    }
    /**
     * Starts hidden; the presenter sets LoadingState while posting.
     */
    val infoState: MutableLiveData<InfoView.InfoState> = MutableLiveData(InfoView.InfoState.HiddenState)
}
