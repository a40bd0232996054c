/*
 * Draws one muted-user settings row in Compose. The avatar and a bold one-line name fill the left,
 * and a column of two labelled switches sits on the right. Switch positions come from the view
 * model's states, and toggles are only forwarded to the callbacks, so the caller must update those
 * states for a switch to move. When isEnabled is false, both switches are disabled and drawn at
 * half opacity.
 */
package app.solsabex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.room.AppSwitchColors
import app.save.ui.DotImage
import net.garvalor.norlalia.R

/**
 * Reading the MutableState values here subscribes this composable, so changing isEnabled or either
 * mute flag recomposes the row.
 */
@Composable
fun TimelineMutedUserSettings(
    viewModel: TimelineMutedUserSettingViewModel,
    onCheckedChangeMutedNoteSetting: (Boolean) -> Unit,
    onCheckedChangeMutedRepictSetting: (Boolean) -> Unit
) {
    // Both alphas derive from the same flag, so they are always equal: 1.0 when enabled, 0.5 when
    // disabled.
    val muteNoteAlpha = if(viewModel.isEnabled.value) 1.0f else 0.5f
    val muteRepictAlpha = if(viewModel.isEnabled.value) 1.0f else 0.5f
    // The background comes before padding in the chain, so the mono00 colour also fills the 16 by
    // 12 dp inset, and fillMaxWidth stretches the row across the available width.
    Row(
        modifier = Modifier.background(color = colorResource(id = R.color.mono00)).padding(horizontal = 16.dp, vertical = 12.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives this group all the width the switch column leaves after the 16 dp
        // spacing, so long names shrink instead of pushing the switches off.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DotImage(
                imageUrl = viewModel.profileImageUrl,
                modifier = Modifier.width(48.dp).height(48.dp)
            )
            // Weighted inside the group, the name takes the width left after the 48 dp avatar and
            // 8 dp gap and is cut with an ellipsis on one line.
            Text(
                text = viewModel.userName,
                color = colorResource(id = R.color.text_primary),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f)
            )
        }

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.mute_note),
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                // A disabled switch ignores taps, so the callback fires only while isEnabled is
                // true.
                Switch(
                    checked = viewModel.isMutedNote.value,
                    onCheckedChange = { onCheckedChangeMutedNoteSetting(it) },
                    modifier = Modifier.alpha(muteNoteAlpha),
                    enabled = viewModel.isEnabled.value,
                    colors = AppSwitchColors()
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.mute_repict),
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                // Mirrors the note switch, reading isMutedRepict and reporting through the repict
                // callback.
                Switch(
                    checked = viewModel.isMutedRepict.value,
                    onCheckedChange = { onCheckedChangeMutedRepictSetting(it) },
                    modifier = Modifier.alpha(muteRepictAlpha),
                    enabled = viewModel.isEnabled.value,
                    colors = AppSwitchColors()
                )
            }
        }
    }
}
