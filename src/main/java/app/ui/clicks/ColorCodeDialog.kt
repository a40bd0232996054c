/*
 * Shows a bottom-anchored panel where the user types a six-digit hex color code and compares the
 * color passed in with a live preview of the typed one. InputColorCode remembers two pieces of
 * state: the field's text and the last color that parsed successfully. Each edit filters the text
 * and, when it parses, updates that color, which drives the second label and pencil preview. OK or
 * the keyboard's Done action hands the raw text to onClickOk, while the close icon and taps
 * outside the panel go to their own callbacks. InputColorCodeScreen wires these callbacks to the
 * editor's presenter and a close listener.
 */
package app.ui.clicks

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.draw.controller.DrawViewModel
import app.draw.controller.EditorViewModel
import button.ButtonSize
import button.TextStyles
import app.save.ui.SectionHeader
import app.save.ui.TitleButton
import net.garvalor.norlalia.R
import java.util.regex.Pattern

/**
 * Hosts a ColorPencilView inside Compose. The factory builds the view once, and update runs again
 * on each recomposition, so a new color argument reaches the existing view.
 */
@Composable
fun ColorPencilPreview(@ColorInt color: Int) {
    AndroidView(
        factory = ColorPencilViewFactory,
        modifier = Modifier.size(32.dp),
        update = { view ->
            view.setColor(color)
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun InputColorCode(
    @ColorInt color: Int,
    onClickOk: (String) -> Unit,
    onClickClose: () -> Unit,
    onClickBackground: () -> Unit,
) {
    // Masking with 0xFFFFFF drops the alpha byte before formatting, so 0xFF00A0FF becomes
    // "00a0ff". TextRange(6,6) puts the cursor after the sixth digit. Because remember has no key,
    // a later change to color does not reset this text.
    val text = remember { mutableStateOf(TextFieldValue("${String.format("%06x", 0xFFFFFF and color)}", TextRange(6,6))) }
    // Holds the last successfully parsed color and starts as the passed-in color, so both previews
    // match until a valid code is typed.
    val stateColor = remember { mutableStateOf(color) }

    val focusRequester = remember { FocusRequester() }
    val controller = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so it runs once after the first composition, when the focusRequester modifier
    // below is already attached. The keyboard controller can be null, so show() is only attempted
    // when one exists.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        controller?.show()
    }

    // A full-screen transparent layer: taps outside the panel reach onClickBackground without a
    // ripple, and the panel sits at the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClickBackground
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.mono00))
                .fillMaxWidth()
                // Consumes clicks so they don't reach the background
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = NoOpAction
                ),
        ) {
            SectionHeader(
                title = stringResource(id = R.string.color_code_title),
                actions = {
                    IconButton(onClick = onClickClose) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            )

            // The left pair shows the color given by the caller, and the right pair shows the
            // color currently parsed from the input.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(id = R.string.current_color),
                        color = colorResource(id = R.color.text_primary),
                        style = TextStyles.label
                    )
                    Text(
                        text = "#${String.format("%06x", 0xFFFFFF and color)}",
                        color = colorResource(id = R.color.text_primary),
                        fontFamily = FontFamily.Monospace,
                        style = TextStyles.colorCode
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                ColorPencilPreview(color = color)

                Spacer(Modifier.width(16.dp))

                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(id = R.string.changed_color),
                        color = colorResource(id = R.color.text_primary),
                        style = TextStyles.label
                    )
                    Text(
                        text = "#${String.format("%06x", 0xFFFFFF and stateColor.value)}",
                        color = colorResource(id = R.color.text_primary),
                        fontFamily = FontFamily.Monospace,
                        style = TextStyles.colorCode
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                ColorPencilPreview(color = stateColor.value)
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Filtering runs before the state is stored, so characters that are not hex digits
                // and any beyond six never appear in the field.
                BasicTextField(
                    value = text.value,
                    onValueChange = {
                        // Keep only hex digits, at most six
                        val binaryString = Pattern
                            .compile("[^[0-9A-Fa-f]]")
                            .matcher(it.text)
                            .replaceAll("")

                        text.value = it.copy(text = binaryString.take(6))

                        val stateCol = try {
                            // The input always has at most six hex digits, so this parses only a
                            // full six-digit code as an opaque color: "ff0000" gives 0xFFFF0000.
                            // Shorter input such as "ff00", or empty input, throws. That exception
                            // is caught and turns into null.
                            Color.parseColor("#${text.value.text}")
                        } catch (e: java.lang.Exception) {
                            null
                        }

                        if (stateCol != null) {
                            // Updated only on a successful parse, so while a partial code is typed
                            // the preview keeps the last valid color.
                            stateColor.value = stateCol
                        }
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .weight(1f)
                        .background(colorResource(id = R.color.mono20))
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    textStyle = TextStyles.input,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { onClickOk(text.value.text) })
                )

                Spacer(modifier = Modifier.width(16.dp))

                TitleButton(
                    modifier = Modifier.width(96.dp),
                    title = stringResource(id = R.string.ok),
                    buttonSize = ButtonSize.M(),
                    onClick = { onClickOk(text.value.text) }
                )
            }
        }
    }
}

/**
 * Reads viewModel.color once for the shown "current" color. OK forwards the typed text to
 * presenter.onInputColorCode before closing. Every exit path calls close, and a null closeListener
 * makes all of them do nothing.
 */
@Composable
fun InputColorCodeScreen(closeListener: CloseListener?, presenter: EditorViewModel, viewModel: DrawViewModel) {
    InputColorCode(
        color = viewModel.color.value,
        onClickOk = {
            presenter.onInputColorCode(it)
            closeListener?.close()
        },
        onClickClose = {
            closeListener?.close()
        },
        onClickBackground = {
            closeListener?.close()
        }
    )
}
