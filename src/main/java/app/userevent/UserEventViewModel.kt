/*
 * Holds the detail screen's state as Compose mutable states, each starting empty or at a default
 * flag, so writes recompose UserEventContent.
 */
package app.userevent

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class UserEventViewModel : ViewModel() {
    val showImages = mutableStateOf(false)
    val showMainImage = mutableStateOf(true)
    val showTemplateImage = mutableStateOf(false)
    val selectedImageUrl = mutableStateOf("")
    val title = mutableStateOf("")
    val tag = mutableStateOf("")
    val body = mutableStateOf("")
    val userName = mutableStateOf("")
    val userImageUrl = mutableStateOf("")
    val isJoinable = mutableStateOf(true)
}
