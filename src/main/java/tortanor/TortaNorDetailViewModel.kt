/*
 * Holds the Compose state that the presenter's init writes and the detail page reads. header and
 * battleInfo start null, and isLoading starts true until the presenter sets it from the ad-free
 * setting.
 */
package tortanor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.ui.tortanor.detail.battle.TortaNorDetailBattleHeaderViewModel

class TortaNorDetailViewModel : ViewModel() {

    val title: MutableState<String> = mutableStateOf("")
    val header: MutableState<TortaNorDetailHeaderViewModel?> = mutableStateOf(null)
    val battleInfo: MutableState<TortaNorDetailBattleHeaderViewModel?> = mutableStateOf(null)
    val isLoading: MutableState<Boolean> = mutableStateOf(true)
}
