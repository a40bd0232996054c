/*
 * Holds the header thumbnail as Compose state. It is null until the presenter's attach sets it.
 */
package net.garvalor.norlalia.ui.me.header

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf

class AlmeDorImageViewModel {
    val headerImage = mutableStateOf<Bitmap?>(null)
}
