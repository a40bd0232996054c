/*
 * Holds the composer's observable UI values, which the input bar, the view model and both
 * consumers share.
 */
package workthread.post

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class PostWorkThreadState : ViewModel() {
    val isEnabled = mutableStateOf(false)
    val isSending = mutableStateOf(false)
    val hint = mutableStateOf("")
    val inputText = mutableStateOf("")
}
