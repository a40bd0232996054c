/*
 * Embeds the platform NumberPicker view in Compose, themed through a wrapped context and limited
 * to 16 through 192. On every update pass the caller receives a NumberPickerViewRef whose getValue
 * reads the view's value when it is called, not a copy taken at that moment.
 */
package net.garvalor.norlalia.component.compose

import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.R

@Composable
fun NumberPicker(
    modifier: Modifier,
    numberPickerViewRefFactory: (NumberPickerViewRef) -> Unit
) {
    AndroidView(
        factory = { context ->
            android.widget.NumberPicker(
                context.let {
                    ContextThemeWrapper(it, R.style.NumberPickerDialogTheme)
                }
            ).apply {
                // The factory runs only once, so these bounds are set once and recompositions do
                // not reset them.
                maxValue = 192
                minValue = 16
                // Blocks focus from reaching the child edit field, so the value is changed by
                // scrolling.
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }
        },
        modifier = modifier,
        update = {
            numberPickerViewRefFactory(object : NumberPickerViewRef {
                override fun getValue(): Int {
                    return it.value
                }
            })
        }
    )
}

@Composable
@Preview(showBackground = true)
fun NumberPickerPreview() {
    NumberPicker(Modifier.size(128.dp, 128.dp)) { }
}
