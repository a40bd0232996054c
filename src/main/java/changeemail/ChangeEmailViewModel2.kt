/*
 * Holds the change-email screen's Compose states. Both addresses start empty, the loading overlay
 * starts hidden, and ads start shown.
 */
package changeemail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class ChangeEmailViewModel2 : ViewModel() {

    val currentEmail = mutableStateOf("")
    val newEmail = mutableStateOf("")
    val showInfo = mutableStateOf(false)
    val showAds = mutableStateOf(true)

}
