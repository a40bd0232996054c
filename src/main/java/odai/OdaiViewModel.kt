/*
 * Compose-observable odai screen state, starting as empty text with ads visible.
 */
package odai

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.mutableStateOf

class OdaiViewModel : ViewModel() {
    val theme = mutableStateOf("")
    val odaiTitle = mutableStateOf("")
    val adsVisible = mutableStateOf(true)
}
