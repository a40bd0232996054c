/*
 * Provides two text field composables with the same look: transparent indicator lines, a
 * placeholder in a resource color, optional password masking, and a Done action that clears focus
 * and hides the soft keyboard. DPTextField holds no state and passes the caller's string straight
 * through. DPTextFieldWithMaxLength keeps its own TextFieldValue in remembered state so that
 * selection and IME composition survive recomposition. It reports committed text cut to maxLength,
 * and it requests or clears focus whenever autoFocus changes.
 */
package app.save.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import net.garvalor.norlalia.R
import theme.DPTextStyle

/**
 * The field shows only the text the caller passes in, so a caller that does not store the strings
 * it gets from onValueChange leaves the field unchanged as the user types.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DPTextField(
    modifier: Modifier = Modifier,
    text: String,
    placeholder: String? = null,
    textStyle: TextStyle = DPTextStyle.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = colorResource(R.color.text_primary),
        backgroundColor = colorResource(R.color.background_white),
        cursorColor = colorResource(R.color.text_primary),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    ),
    onValueChange: (String) -> Unit,
    isPassword: Boolean = false,
    singleLine: Boolean = true
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None
    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    // The keyboard controller can be null, so hiding is skipped in that case, but focus is still
    // cleared.
    val keyboardActions = KeyboardActions(onDone = {
        focusManager.clearFocus()
        keyboardController?.hide()
    })

    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        placeholder = {
            if (placeholder != null) {
                // The placeholder slot is always supplied, but it draws nothing when placeholder
                // is null.
                Text(
                    text = placeholder,
                    color = colorResource(R.color.text_placeholder),
                    style = DPTextStyle.Placeholder
                )
            }
        },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DPTextFieldWithMaxLength(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String? = null,
    textStyle: TextStyle = DPTextStyle.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = colorResource(R.color.text_primary),
        backgroundColor = colorResource(R.color.background_white),
        cursorColor = colorResource(R.color.text_primary),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    ),
    onValueChange: (String) -> Unit,
    maxLength: Int,
    isPassword: Boolean = false,
    singleLine: Boolean = true,
    selection: TextRange = TextRange.Zero,
    autoFocus: Boolean = true
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The requester is remembered so that the instance attached through the modifier is the same
    // one the effect below calls.
    val focusRequester = remember { FocusRequester() }

    // TextFieldValueの状態を作成
    val textFieldValueState = remember {
        // The state is seeded only on first composition, because remember has no keys here, so
        // later changes to selection are ignored.
        mutableStateOf(TextFieldValue(value, selection))
    }
    val textFieldValue = textFieldValueState.value

    // The parent's value wins when it differs from the stored text cut to maxLength, and only the
    // text is replaced. For example, with maxLength 3, a stored "abcd" and a value of "abc", the
    // texts match after cutting, so the stored "abcd" and its composition are still shown.
    val updatedValue = if (value != textFieldValue.text.take(maxLength)) {
        textFieldValue.copy(text = value)
    } else {
        textFieldValue
    }

    // The keys make the lambda be rebuilt when value or the callback changes, so the comparison
    // below always sees the latest value.
    val onTextFieldValueChange = remember(maxLength, value, onValueChange, textFieldValueState) {
        { newValue: TextFieldValue ->
            // IME 変換中 (composition あり) は入力値をそのまま保持し、それ以外は maxLength で切り詰める
            val isComposing = newValue.composition != null
            val truncatedText = newValue.text.take(maxLength)
            // The callback runs only when the cut text differs from the current value, so moving
            // the cursor does not report anything. For example, with maxLength 3 and a value of
            // "abc", typing "abcd" gives "abc" and nothing is reported.
            if (value != truncatedText) {
                onValueChange(truncatedText)
            }
            // While composing, the uncut text is stored so that the IME's composing range stays
            // valid. It is cut on the next edit without composition.
            textFieldValueState.value = if (!isComposing) newValue.copy(text = truncatedText) else newValue
        }
    }

    // フォーカスを設定
    LaunchedEffect(autoFocus, focusManager) {
        if (autoFocus) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus()
        }
    }

    // TextField の modifier にフォーカスリクエスターを追加
    val textFieldModifier = modifier.focusRequester(focusRequester)

    val visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None
    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    val keyboardActions = KeyboardActions(onDone = {
        focusManager.clearFocus()
        keyboardController?.hide()
    })

    // The field is given updatedValue rather than the stored state, so changes made by the parent
    // are shown.
    TextField(
        value = updatedValue,
        onValueChange = onTextFieldValueChange,
        modifier = textFieldModifier,
        textStyle = textStyle,
        placeholder = {
            if (placeholder != null) {
                Text(
                    text = placeholder,
                    color = colorResource(R.color.text_placeholder),
                    style = DPTextStyle.Placeholder
                )
            }
        },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors
    )
}
