/*
 * Renders a single-line nickname input whose text is entirely controlled by the caller. The field
 * shows `value` and reports each edit through `onValueChanged`, so the caller must store the new
 * text and pass it back, or the field will not change. Styling comes from app color resources,
 * with rounded corners and no indicator line. A gray placeholder appears while the value is empty.
 * Pressing Done hides the soft keyboard. Two parameterless composables call it, one with an empty
 * value and one with a filled value.
 */
package net.garvalor.norlalia.ui.nickname

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R

@Composable
fun NicknameTextField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read during composition because `onDone` runs later, outside composition. If
    // it is not an `Activity`, Done returns early and the keyboard stays open.
    val context = LocalContext.current
    // The corner radius works out to 8.dp.
    val shapeS = RoundedCornerShape((4 * 2).dp)
    val textStyle = TextStyle(
        color = colorResource(id = R.color.text_black),
        fontSize = 14.sp,
        fontWeight = FontWeight.W400
    )
    // All three indicator colors are transparent, so no underline shows when focused, unfocused or
    // disabled. Only the background marks the field.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = colorResource(id = R.color.text_black),
        backgroundColor = colorResource(id = R.color.background_white_gray),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
    // On Done, the keyboard is hidden with the decor view's window token. The call is skipped if
    // no `InputMethodManager` is returned.
    TextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        textStyle = textStyle,
        placeholder = {
            Text(
                text = stringResource(id = R.string.nickname),
                color = colorResource(id = R.color.text_gray),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        },
        keyboardActions = KeyboardActions(
            onDone = {
                // Hide the soft keyboard when the user finishes input
                val activity = context as? Activity ?: return@KeyboardActions
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(activity.window?.decorView?.windowToken, 0)
            }
        ),
        singleLine = true,
        shape = shapeS,
        colors = colors
    )
}

/**
 * This shows the placeholder state.
 */
@Composable
fun NicknameTextFieldPreview_Empty() {
    // An empty value makes the placeholder text visible.
    NicknameTextField(
        value = "",
        onValueChanged = {},
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * This shows the filled state at full width.
 */
@Composable
fun NicknameTextFieldPreview_Entered() {
    // A non-empty value replaces the placeholder with the entered text.
    NicknameTextField(
        value = "\u3053\u3053\u306b\u9577\u3044\u306e\u30cb\u30c3\u30af\u30cd\u30fc\u30e0\u3092\u5165\u308c\u305f\u5834\u5408\u306e\u898b\u3048\u65b9\u3053\u3053\u306b\u9577\u3044\u306e\u30cb\u30c3\u30af\u30cd\u30fc\u30e0\u3092\u5165\u308c\u305f\u5834\u5408\u306e\u898b\u3048\u65b9",
        onValueChanged = {},
        modifier = Modifier.fillMaxWidth()
    )
}
