/*
 * Builds the app settings part as a titled column of option rows split by 1dp spacers: a dark-mode
 * switch, three navigation rows, and a GIF autoplay row that shows the current choice as a label.
 * The composable holds no state of its own. The switch shows isDarkMode and reports each toggle
 * through onCheckedChangeDarkTheme, so the caller must pass the new value back in for the switch
 * to move.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.save.ui.PremiumOption
import app.save.ui.TitledSection
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.AutoPlayGifThumbnailSetting

@Composable
fun AppSettings(
    isDarkMode: Boolean,
    setting: AutoPlayGifThumbnailSetting,
    flag: Boolean,
    onCheckedChangeDarkTheme: (isChecked: Boolean) -> Unit,
    onClickRequestBox: () -> Unit,
    onClickBlockedUsers: () -> Unit,
    onClickTalteDex: () -> Unit,
    onClickAutoPlayGifThumbnailSetting: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        TitledSection(stringResource(R.string.app_settings))
        // This row gets no onClick, so only the switch reacts, handing its new checked state
        // straight to the callback.
        PremiumOption(
            title = stringResource(R.string.dark_mode),
            content = {
                Switch(
                    checked = isDarkMode,
                    onCheckedChange = {
                        onCheckedChangeDarkTheme(it)
                    },
                    colors = SwitchDefaults.colors()
                )
            }
        )
        Spacer(Modifier.height(1.dp))
        PremiumOption(
            title = stringResource(R.string.request_box),
            onClick = onClickRequestBox
        )
        Spacer(Modifier.height(1.dp))
        PremiumOption(
            title = stringResource(R.string.blocked_users),
            onClick = onClickBlockedUsers
        )
        Spacer(Modifier.height(1.dp))
        PremiumOption(
            title = stringResource(R.string.muted_users),
            onClick = onClickTalteDex
        )
        Spacer(Modifier.height(1.dp))
        PremiumOption(
            title = stringResource(R.string.play_gif_settings),
            content = {
                val stringId = when (setting) {
                    AutoPlayGifThumbnailSetting.NEVER -> R.string.play_gif_settings_never
                    AutoPlayGifThumbnailSetting.WIFI -> R.string.play_gif_settings_wifi
                    AutoPlayGifThumbnailSetting.ALWAYS -> R.string.play_gif_settings_always
                }
                Text(
                    text = stringResource(id = stringId),
                    color = colorResource(R.color.brand),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            },
            onClick = onClickAutoPlayGifThumbnailSetting
        )
    }
}
