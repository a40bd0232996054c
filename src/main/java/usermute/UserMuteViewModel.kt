/*
 * Holds Compose state for the page: the user's name and whether muting is running.
 */
package usermute

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.MutableState
import app.compose.createDefaultState

class UserMuteViewModel : ViewModel() {

  val nameState: MutableState<String> = createDefaultState("")
  val processingState: MutableState<Boolean> = createDefaultState(false)
}
