/*
 * Holds the form's Compose state: the entered email, the password, and whether a save request is
 * running.
 */
package norlalia.sns.createaccount

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class CreateAccountFormViewModel : ViewModel() {
    val email = mutableStateOf("")
    val password = mutableStateOf("")
    val isLoading = mutableStateOf(false)
}
