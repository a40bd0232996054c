/*
 * Holds the selected tab index as Compose state, starting at 0.
 */
package app.solnonix

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class SolnoNixViewModel : ViewModel() {
    val tabState: MutableState<Int> = mutableStateOf(0)
}
