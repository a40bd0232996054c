/*
 * Compose state shared by ChangePasswordScreen and ChangePasswordViewModel: typed password,
 * loading flag and ad visibility.
 */
package changepassword

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class ChangePasswordUiState : ViewModel() {
    val password = mutableStateOf("")

    val loading = mutableStateOf(false)

    val showAds = mutableStateOf(true)
}
