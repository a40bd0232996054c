/*
 * Describes one user setting as a list item: itemId is columnKey, a random UUID by default, so
 * each instance gets its own id unless a key is passed, and toUpdateUserSetting copies the checked
 * value current at call time.
 */
package app.solsabex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import grid.ItemViewModel
import java.util.UUID
import net.garvalor.norlalia.common.model.api.user.NorlaliaUpdateUserSetting

data class UserSettingViewModel(
    val key: String,
    val displayTitle: String,
    val isChecked: MutableState<Boolean>,
    val isEnabled: MutableState<Boolean> = mutableStateOf(true),
    val columnKey: String = UUID.randomUUID().toString(),
) : ItemViewModel {
    override val itemId get() = columnKey
    override val viewType get() = 1

    fun toUpdateUserSetting() = NorlaliaUpdateUserSetting(
        key,
        isChecked.value,
    )
}
