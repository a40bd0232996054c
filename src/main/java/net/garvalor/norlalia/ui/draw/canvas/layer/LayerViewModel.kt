/*
 * Holds one layer's position and color map, plus observable visibility, active and alpha-lock
 * flags that all start false. A layer at position 0 counts as the last layer.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.draw.canvas.ColorMap

data class LayerViewModel(
    val layerPosition: Int,
    val colorMap: ColorMap,
    val isVisible: MutableLiveData<Boolean> = MutableLiveData(false),
    val isActive: MutableLiveData<Boolean> = MutableLiveData(false),
    val isAlphaLock: MutableLiveData<Boolean> = MutableLiveData(false)
) {
    fun isLastLayer() = layerPosition == 0
}
