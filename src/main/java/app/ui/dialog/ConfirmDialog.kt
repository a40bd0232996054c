/*
 * Shows a modal confirmation popup with a title, an optional message and cancel and ok buttons,
 * and reports the user's choice through three callbacks. A half-transparent backdrop covers the
 * screen, and a tap on it goes to onClickCancel. The popup's own dismiss request and the header's
 * close icon both go to onClickClose. The dialog never hides itself, so the caller must stop
 * composing it when a callback fires.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.save.ui.SectionHeader
import app.save.ui.TitleButton
import button.ButtonSize
import button.TypeSize
import net.garvalor.norlalia.R

/**
 * The ok and cancel defaults are read from string resources during composition, so they follow the
 * current locale. The close and cancel callbacks are kept apart so a caller can tell closing from
 * declining. The count value is passed unchanged to the ok button as its iconRes.
 */
@Composable
fun ConfirmDialog(
        title: String,
        message: String?,
        ok: String = stringResource(id = R.string.ok),
        count: Int? = null,
        cancel: String = stringResource(id = R.string.cancel),
        onClickClose: () -> Unit,
        onClickOk: () -> Unit,
        onClickCancel: () -> Unit
) {
    // The default PopupProperties leave back-press and outside-click dismissal on, and those
    // requests reach onClickClose rather than onClickCancel.
    Popup(
            onDismissRequest = { onClickClose() },
            properties = PopupProperties(),
    ) {
        // Dimmed full-screen backdrop; tapping outside the dialog cancels
        Box(
                modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.5f))
                        .fillMaxSize()
                        .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onClickCancel() },
                        ),
                contentAlignment = Alignment.Center,
        ) {
            // Swallows taps so they don't reach the backdrop
            Column(
                    modifier = Modifier
                            .width(320.dp)
                            .border(1.dp, colorResource(id = R.color.mono80))
                            .background(colorResource(id = R.color.mono00))
                            .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {},
                            ),
            ) {
                SectionHeader(
                        title,
                        actions = {
                            IconButton(onClick = onClickClose) {
                                // A 56dp box with 20dp padding on each side leaves a 16dp square
                                // for the glyph (56 − 2 × 20) but keeps a 56dp touch area.
                                Icon(
                                        painterResource(id = R.drawable.ic_close),
                                        contentDescription = null,
                                        modifier = Modifier
                                                .width(56.dp)
                                                .height(56.dp)
                                                .padding(20.dp),
                                        tint = colorResource(id = R.color.mono80),
                                )
                            }
                        },
                )
                // The header already sits at the top, so only the sides and bottom get padding.
                Column(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The isNullOrEmpty check skips both null and "". A whitespace-only message
                    // still passes and takes space.
                    if (!message.isNullOrEmpty()) {
                        // Inside this branch the smart cast makes message a non-null String, which
                        // Text requires.
                        Text(
                                text = message,
                                color = colorResource(id = R.color.text_secondary),
                                textAlign = TextAlign.Center,
                                style = TypeSize.SIZE_14.style,
                        )
                        // This spacer is added only together with the message, so without a
                        // message the buttons sit directly under the header.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    // Both buttons have a weight of 1f, so they split the row equally. The 320dp
                    // width minus 32dp of side padding and a 16dp gap leaves 136dp for each
                    // button.
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Cancel comes first in the row and sets its own text and button colors.
                        // The ok button after it uses TitleButton's default colors.
                        TitleButton(
                                Modifier.weight(1f),
                                cancel,
                                ButtonSize.M(),
                                textColor = colorResource(id = R.color.text_primary),
                                buttonColor = colorResource(id = R.color.mono00),
                        ) { onClickCancel() }
                        // count is the drawable shown on the ok button (callers pass a loading or
                        // delete icon) and stays null unless the caller sets it.
                        TitleButton(
                                Modifier.weight(1f),
                                ok,
                                ButtonSize.M(),
                                iconRes = count,
                        ) { onClickOk() }
                    }
                }
            }
        }
    }
}
