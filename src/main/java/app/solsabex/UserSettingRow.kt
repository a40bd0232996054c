/*
 * Draws one labelled switch for a UserSettingViewModel, reading its isEnabled and isChecked states
 * so the switch recomposes when either changes. A toggle calls the screen-level callback through
 * an OnCheckedChangeAdapter that carries this row's setting, remembered per callback and setting
 * so recompositions reuse one instance. A disabled switch is also drawn at half opacity.
 */
package app.solsabex

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.room.AppSwitchColors
import app.save.ui.LabeledRow

@Composable
fun UserSettingRow(
    viewModel: UserSettingViewModel,
    onCheckedChangeSetting: (UserSettingViewModel, Boolean) -> Unit,
) {
    LabeledRow(
        viewModel.displayTitle,
        content = {
            val enabled by viewModel.isEnabled
            val checked by viewModel.isChecked
            Switch(
                checked = checked,
                onCheckedChange = remember(onCheckedChangeSetting, viewModel) {
                    OnCheckedChangeAdapter(onCheckedChangeSetting, viewModel)
                },
                modifier = Modifier.alpha(if (enabled) 1f else 0.5f),
                enabled = enabled,
                colors = AppSwitchColors(),
            )
        },
    )
}
