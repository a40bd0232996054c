/*
 * Draws the nickname request dialog as a stateless composable: every value shown comes in as a
 * parameter and every user action leaves through a callback, so the caller owns the nickname, its
 * length, its counter color and the enabled and loading flags. One column stacks a header with a
 * close icon, an image, a label with a length counter, a text field, a description and two
 * buttons. The close icon, the later button and the dialog's own dismiss request all call
 * onDismissRequest. While showInfo is true, a centered loading view is laid over the whole column.
 */
package app.nickname

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import button.ButtonSize
import button.ButtonSpec
import app.save.ui.DPTextField
import components.DotpictHeaderImage
import app.save.ui.IconButton
import app.save.ui.InfoView as InfoViewContent
import app.save.ui.SectionHeader
import app.save.ui.TitleButton
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * nicknameColor is a color resource id rather than a color value, because it is passed to
 * colorResource. nicknameLength is only formatted into the counter text and is not checked here
 * against inputtingNickname.
 */
@Composable
fun RequestNicknameDialog(
    inputtingNickname: String,
    nicknameLength: Int,
    nicknameColor: Int,
    isEnabled: Boolean,
    showInfo: Boolean,
    onNicknameChanged: (String) -> Unit,
    onClickComplete: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // onDismissRequest is passed positionally, so a back press or an outside tap reaches the same
    // callback as the close icon and the later button.
    Dialog(onDismissRequest) {
        // Box stacks its children in order, so the loading overlay declared after the column is
        // drawn on top of it.
        Box {
            Column(modifier = Modifier.background(colorResource(R.color.mono20))) {
                SectionHeader(
                    title = stringResource(R.string.request_nickname),
                    iconRes = R.drawable.ic_close,
                    onClick = onDismissRequest
                )
                DotpictHeaderImage(Modifier.fillMaxWidth(), R.drawable.request_nickname_header)
                Spacer(Modifier.height(36.dp))

                // Label and current length counter
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Text(
                        text = stringResource(R.string.nickname),
                        modifier = Modifier.padding(end = 12.dp),
                        color = colorResource(R.color.text_primary),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The counter takes its color from the caller, which can switch it, for
                    // example to an error color, without changing this layout.
                    Text(
                        text = stringResource(
                            R.string.nickname_length_count,
                            nicknameLength
                        ),
                        color = colorResource(nicknameColor),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                Spacer(Modifier.height(8.dp))

                // The field shows only inputtingNickname; typed text goes to onNicknameChanged and
                // appears only once the caller passes the new value back in.
                DPTextField(
                    modifier = Modifier.height(52.dp).fillMaxWidth().padding(horizontal = 24.dp),
                    text = inputtingNickname,
                    placeholder = stringResource(R.string.request_nickname),
                    onValueChange = onNicknameChanged,
                )
                Spacer(Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.nickname_description),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    color = colorResource(R.color.text_secondary),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(24.dp))

                // Only this button depends on isEnabled; the later button and the close icon stay
                // usable at all times.
                TitleButton(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    title = stringResource(R.string.done),
                    buttonSize = ButtonSize.L(),
                    buttonEnabled = isEnabled,
                    onClick = onClickComplete,
                )
                Spacer(Modifier.height(18.dp))
                IconButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    title = stringResource(R.string.update_later),
                    buttonSize = ButtonSpec.L(),
                    onClick = onDismissRequest,
                )
                Spacer(Modifier.height(24.dp))
            }

            if (showInfo) {
                // InfoViewContent is the app.save.ui InfoView imported under another name so it
                // does not clash with the androidview InfoView, whose InfoState it takes.
                // matchParentSize fits the overlay to the Box, so it covers the whole dialog
                // without enlarging it.
                InfoViewContent(Modifier.matchParentSize(), InfoView.InfoState.LoadingCenterState)
            }
        }
    }
}
