/*
 * Wraps a platform NumberPicker for Compose, themed through a ContextThemeWrapper. Range, start
 * value and labels are applied only when the view is created, so later changes to these parameters
 * never reach it. User picks are reported through onChangeValue, and on each update the caller
 * receives a NumberPickerWrapper it can keep to read or set the value directly.
 */
package picker

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.R

@Composable
fun NumberPicker(
    modifier: Modifier,
    value: Int,
    minValue: Int,
    maxValue: Int,
    displayedValues: Array<String>?,
    onChangeValue: (newValue: Int) -> Unit,
    numberPickerViewRefFactory: (NumberPickerHolder) -> Unit
) {
    AndroidView(
        factory = { context ->
            android.widget.NumberPicker(android.view.ContextThemeWrapper(context, R.style.NumberPickerDialogTheme)).apply {
                // The range is set before the value because the picker clamps the value into its
                // current range.
                this.minValue = minValue
                this.maxValue = maxValue
                // Blocking descendant focus keeps the inner text field from taking focus, so
                // values cannot be typed.
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                wrapSelectorWheel = false
                this.value = value
                this.displayedValues = displayedValues
                setOnValueChangedListener { _, _, newVal ->
                    onChangeValue(newVal)
                }
            }
        },
        modifier = modifier,
        update = {
            numberPickerViewRefFactory(NumberPickerWrapper(it))
        }
    )
}
