/*
 * Holds the new-drawing screen state as Compose states, so any UI that reads them recomposes when
 * the presenter writes. It starts as a 32 by 32 canvas with no thumbnail, an empty title and no
 * colors.
 */
package textbutton

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DrawType

class CreateNewDrawViewModel {
    val drawType = mutableStateOf(DrawType.CANVAS)
    val drawSize: MutableState<DPDrawSize> = mutableStateOf(DPDrawSize(32, 32))
    val thumbnail: MutableState<Bitmap?> = mutableStateOf(null)
    val title = mutableStateOf("")
    val colors: MutableState<List<Int>> = mutableStateOf(emptyList())
}
