/*
 * Holds the upload form's inputs as LiveData, along with counter strings derived from three of
 * them.
 */
package upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData

/**
 * 投稿フォームの入力値と、各入力欄の文字数表示を保持します。
 */
class UploadWorkFormState {

    val allTags = MutableLiveData<List<String>>(listOf())
    val name = MutableLiveData("")
    val tagInput = MutableLiveData("")
    val description = MutableLiveData("")
    val isEnabled = MutableLiveData(true)
    val isLoading = MutableLiveData(false)
    val statusText = MutableLiveData("")
    val tagSearchQuery = MutableLiveData("")
    val selectedTags = MutableLiveData<List<String>>(listOf())
    /**
     * The tag text last sent to the tag search, so the same text is not searched twice.
     */
    val searchedTag = MutableLiveData("")
    /**
     * Each counter is recomputed when its source changes; for example, a name of "abc" gives
     * "3/24". MediatorLiveData updates only while it has an active observer.
     */
    val nameLength = MediatorLiveData<String>().apply {
        addSource(name) {
            value = "${it.length}/24"
        }
    }
    val tagInputLength = MediatorLiveData<String>().apply {
        addSource(tagInput) {
            value = "${it.length}/32"
        }
    }
    val descriptionLength = MediatorLiveData<String>().apply {
        addSource(description) {
            value = "${it.length}/500"
        }
    }

}
