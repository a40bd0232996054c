/*
 * Renders the note-posting panel from PostNoteViewModel state and sends every user action to a
 * callback supplied by the caller, without changing that state itself. Each recomposition reads
 * the scope, text, hint, image path and posting flags, so the caller must update those
 * MutableState values from the callbacks for the UI to follow. On first composition the text field
 * takes focus, and sending clears focus and hides the keyboard. When its flag is set, the scope
 * dialog is composed after the main column.
 */
package app.note.post

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import app.save.ui.DPTextFieldWithMaxLength
import app.save.ui.DotImage
import app.save.ui.IconButton
import app.save.ui.DotResourceImage
import app.save.ui.TitleButton
import app.save.ui.clickableRipple
import button.ButtonSize
import button.ButtonSpec
import button.IconButtonTextStyles
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope

/**
 * The opt-in is required because LocalSoftwareKeyboardController is an experimental Compose UI
 * API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PostNoteContent(
    viewModel: PostNoteViewModel,
    onTextChanged: (String) -> Unit,
    onClickScope: () -> Unit,
    onClickSelectImage: () -> Unit,
    onClickClearImage: () -> Unit,
    onClickSend: () -> Unit,
    onClickClose: () -> Unit,
    onCloseNoteScope: () -> Unit,
    onSelectScope: (NorlaliaNoteScope) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the instance passed to the
    // focusRequester modifier is the one the effect below asks to focus.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, this runs once when the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column {
        Divider(
            color = colorResource(R.color.mono50),
            thickness = 1.dp,
        )

        Column(
            modifier = Modifier
                .background(colorResource(R.color.mono00))
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 12.dp)
        ) {
            // Reading .value subscribes this composable, so toggling showScopeSelector recomposes
            // it and shows or hides the scope row.
            if (viewModel.showScopeSelector.value) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(
                        title = when (viewModel.selectedScope.value) {
                            NorlaliaNoteScope.ALL -> stringResource(R.string.everyone)
                            NorlaliaNoteScope.MUTUAL_FOLLOWERS -> stringResource(R.string.mutual_follow_only)
                            NorlaliaNoteScope.FOLLOWERS -> stringResource(R.string.followers_only)
                        },
                        buttonSize = ButtonSpec.S(),
                        iconRes = R.drawable.ic_arrow,
                        onClick = onClickScope,
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // clickable is applied after the 4dp padding on the 24dp box, so only the
                    // inner 16dp area responds to taps.
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .padding(4.dp)
                            .clickable { onClickClose() },
                        tint = colorResource(R.color.mono80),
                    )
                }
            }

            // Padding comes before background, so the 8dp bottom gap stays outside the mono20
            // fill.
            Column(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .background(colorResource(R.color.mono20))
            ) {
                // The selection is collapsed at the text's end, so the caret sits after the last
                // character; for example, "hi" gives TextRange(2, 2).
                val textLength = viewModel.noteText.value.length
                // The field grows with its content from 52dp up to 102dp, and its 140 limit
                // matches the counter text below, so the two numbers must change together.
                DPTextFieldWithMaxLength(
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth()
                        .heightIn(min = 52.dp, max = 102.dp),
                    value = viewModel.noteText.value,
                    placeholder = viewModel.hintText.value,
                    textStyle = IconButtonTextStyles.style14,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = colorResource(R.color.text_primary),
                        backgroundColor = Color.Transparent,
                        cursorColor = colorResource(R.color.text_primary),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    ),
                    onValueChange = { onTextChanged(it) },
                    maxLength = 140,
                    singleLine = false,
                    selection = TextRange(textLength, textLength),
                )

                // An empty path means no image is attached, and only then are the preview and
                // clear button hidden.
                if (viewModel.selectedImagePath.value.isNotEmpty()) {
                    // TopEnd alignment places the clear button over the top-right corner of the
                    // preview.
                    Box(contentAlignment = Alignment.TopEnd) {
                        DotImage(
                            imageUrl = viewModel.selectedImagePath.value,
                            modifier = Modifier
                                .padding(16.dp)
                                .width(64.dp)
                                .height(64.dp)
                        )

                        // clickableRipple comes before the padding, so the tap area is the full
                        // 32dp square (16dp icon plus 8dp on each side).
                        DotResourceImage(
                            modifier = Modifier
                                .clickableRipple(true, onClickClearImage)
                                .padding(8.dp)
                                .width(16.dp)
                                .height(16.dp),
                            resId = R.drawable.ic_clear,
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Picking is disabled while an image is attached, so a second image can only be
                // chosen after the first is cleared.
                IconButton(
                    title = stringResource(R.string.update_image),
                    buttonSize = ButtonSpec.S(),
                    iconRes = R.drawable.ic_gallery,
                    enabled = viewModel.selectedImagePath.value.isEmpty(),
                    onClick = onClickSelectImage,
                )

                Spacer(modifier = Modifier.weight(1f))

                // Shows the current length against the limit; 37 characters read "37/140".
                Text(
                    text = "${viewModel.noteText.value.length}/140",
                    color = colorResource(R.color.text_primary),
                    style = IconButtonTextStyles.style12,
                )

                Spacer(modifier = Modifier.width(16.dp))

                // The button is enabled only for non-empty text while no post is in progress.
                // After onClickSend, it clears focus and hides the keyboard, and the controller
                // may be null, hence the safe call.
                TitleButton(
                    modifier = Modifier.width(64.dp),
                    title = stringResource(R.string.post_upper_case),
                    buttonSize = ButtonSize.S(),
                    buttonEnabled = !viewModel.noteText.value.isEmpty() && !viewModel.isPosting.value,
                    onClick = {
                        onClickSend()
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }
                )
            }
        }
    }

    // The dialog is opened with the currently selected scope as its default.
    if (viewModel.scopeDialogVisible.value) {
        NoteScopeSelector(
            defaultScope = viewModel.selectedScope.value,
            onClickClose = onCloseNoteScope,
            onSelectScope = onSelectScope,
        )
    }
}
