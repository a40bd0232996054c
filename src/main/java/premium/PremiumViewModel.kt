/*
 * Holds the premium screen's price and error strings as Compose state, each starting empty, for
 * PremiumContent to read.
 */
package premium

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class PremiumViewModel : ViewModel() {

    val price: MutableState<String> = mutableStateOf("")
    val errorMessage: MutableState<String> = mutableStateOf("")
    val errorDetail: MutableState<String> = mutableStateOf("")
}
