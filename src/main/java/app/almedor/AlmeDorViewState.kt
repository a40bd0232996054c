/*
 * Scoped holder of the thumbnail bitmap, null until AlmeDorImagePage fills it.
 */
package app.almedor

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

internal class AlmeDorViewState : ViewModel() {
    val bitmap = mutableStateOf<Bitmap?>(null)
}
