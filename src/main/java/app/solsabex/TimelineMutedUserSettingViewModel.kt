/*
 * Holds one muted user's row state, with Compose MutableState flags that start enabled and unmuted
 * so changes recompose readers.
 */
package app.solsabex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import grid.ItemViewModel

data class TimelineMutedUserSettingViewModel(
    val mutedUserId: Int,
    val profileImageUrl: String,
    val userName: String,
    val isEnabled: MutableState<Boolean> = mutableStateOf(true),
    val isMutedNote: MutableState<Boolean> = mutableStateOf(false),
    val isMutedRepict: MutableState<Boolean> = mutableStateOf(false),
    val columnKey: String = mutedUserId.toString()
) : ItemViewModel {
    override val viewType = 1
    /**
     * itemId follows columnKey, so user 42 gives "42" unless overridden.
     */
    override val itemId: String
        get() = columnKey
}
