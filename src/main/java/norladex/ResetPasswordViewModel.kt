/*
 * Holds the reset form's email text and sending flag as Compose state.
 */
package norladex

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class ResetPasswordViewModel : ViewModel() {
    val mailAddress = mutableStateOf("")
    val sending = mutableStateOf(false)
}
