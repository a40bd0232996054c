package app.translate.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TranslateInputViewModel : ViewModel() {
  val loading = MutableLiveData(false)
  val text = MutableLiveData("")


  val canSubmit = MediatorLiveData<Boolean>().apply {
    /**
     * The expected behavior is that the user must type something and have loading false to be
     * able to submit.
     */
    val submitEnabledUpdater = { isLoading: Boolean ->
      value = text.value?.isNotEmpty() == true && !isLoading
    }

    // Uses the new text with the latest loading value, treating null loading as false.
    val textChangeHandler = { text: String ->
      value = text.isNotEmpty() && !(loading.value ?: false)
    }

    // Each source recomputes the full rule, so either change updates canSubmit.
    addSource(loading, submitEnabledUpdater)
    addSource(text, textChangeHandler)
  }
}
