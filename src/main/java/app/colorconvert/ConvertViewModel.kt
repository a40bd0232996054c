/*
 * Holds Compose state for the color-conversion screen in a ViewModel, so it survives configuration
 * changes. Every field is observable and starts at a placeholder, such as a 1×1 preview bitmap and
 * a 1×1 draw size.
 */
package app.colorconvert

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.common.model.application.DPDrawSize

class ConvertViewModel : ViewModel() {
  val previewBitmap: MutableState<Bitmap?> =
      mutableStateOf(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
  val drawSize: MutableState<DPDrawSize?> =
      mutableStateOf(DPDrawSize(1, 1))
  val mode =
      mutableStateOf(emptyList<String>())
  val text: MutableState<String?> =
      mutableStateOf("")
  /**
   * Starts at 2, the color count dialog's minimum.
   */
  val colorCount: MutableState<Int?> =
      mutableStateOf(2)
  val isConverting: MutableState<Boolean?> =
      mutableStateOf(false)
  val isDialogVisible: MutableState<Boolean?> =
      mutableStateOf(false)
  val isEnabled: MutableState<Boolean?> =
      mutableStateOf(false)
  val isChanged: MutableState<Boolean?> =
      mutableStateOf(false)
}
