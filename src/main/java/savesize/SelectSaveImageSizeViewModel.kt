/*
 * Compose state for the save-size dialog: base drawing size, selected scale starting at 1, and a
 * label for each scale's size.
 */
package savesize

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import net.garvalor.norlalia.common.model.application.DPDrawSize

data class SelectSaveImageSizeViewModel(
    val drawSize: MutableState<DPDrawSize> = mutableStateOf(DPDrawSize(0, 0)),
    val exportScale: MutableState<Int> = mutableStateOf(1),
    val exportSizes: MutableState<Array<String>> = mutableStateOf(emptyArray<String>()),
)
