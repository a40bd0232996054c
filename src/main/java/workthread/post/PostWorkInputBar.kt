/*
 * Draws the composer below a thread: a divider, a multi-line text field capped at 140 characters,
 * then a row with a live character counter and a send button. It reads the text, hint and sending
 * flag from the shared state but never writes them. Edits and send clicks leave only through the
 * two callbacks, so the caller decides how the state changes.
 */
package workthread.post

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import app.save.ui.DPTextFieldWithMaxLength
import button.ButtonSize
import app.save.ui.TitleButton
import app.theme.TextStyles
import net.garvalor.norlalia.R

/**
 * The opt-in covers the software keyboard controller, which is used to hide the keyboard after a
 * send.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PostWorkInputBar(
    viewModel: PostWorkThreadState,
    onTextChanged: (String) -> Unit,
    onClickSend: () -> Unit,
) {
    // The controller can be null when no software keyboard is available, hence the safe call on
    // hide below.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Column(modifier = Modifier.background(colorResource(R.color.mono00))) {
        Divider(color = colorResource(R.color.mono50), thickness = 1.dp)
        Spacer(modifier = Modifier.height(8.dp))
        // Read here so the selection below always sits past the last character; for the text "abc"
        // it becomes TextRange(3, 3).
        val length = viewModel.inputText.value.length
        // The field grows with wrapped lines from 52dp to 102dp tall; its maxLength of 140 has to
        // match the counter text below.
        DPTextFieldWithMaxLength(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 52.dp, max = 102.dp)
                .padding(horizontal = 8.dp),
            value = viewModel.inputText.value,
            placeholder = viewModel.hint.value,
            textStyle = TextStyles.body,
            colors = TextFieldDefaults.textFieldColors(
                textColor = colorResource(R.color.text_primary),
                backgroundColor = colorResource(R.color.mono20),
                cursorColor = colorResource(R.color.text_primary),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
            onValueChange = { onTextChanged(it) },
            maxLength = 140,
            singleLine = false,
            // keeps the cursor at the end of the input
            selection = TextRange(length, length),
        )
        // Counter and button share one row, centred vertically and inset from the right edge.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, end = 8.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // The weighted spacer takes all the free width, pushing the counter and button to the
            // right.
            Spacer(modifier = Modifier.weight(1f))
            // Shows e.g. "12/140"; this 140 is written separately from maxLength above, so change
            // both together.
            Text(
                "${viewModel.inputText.value.length}/140",
                color = colorResource(R.color.mono80),
                style = TextStyles.caption
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Enabled only when there is text and no send is in flight, so a second tap cannot
            // start another request while isSending is true.
            TitleButton(
                modifier = Modifier.width(64.dp),
                title = stringResource(R.string.request_send),
                buttonSize = ButtonSize.S(),
                buttonEnabled = viewModel.inputText.value.isEmpty().not() && viewModel.isSending.value.not(),
                onClick = {
                    onClickSend()
                    focusManager.clearFocus(false)
                    keyboardController?.hide()
                }
            )
        }
    }
}
