/*
 * Holds one layer's display state as separate MutableStateFlows, so each property can be observed
 * and changed on its own. The Factory seeds these flows from a DPLayer and an index.
 */
package layer

import android.graphics.Bitmap
import net.garvalor.norlalia.common.model.application.DPLayer
import kotlinx.coroutines.flow.MutableStateFlow

data class LayerViewModel(
    val layerIndex: MutableStateFlow<Int>,
    val image: MutableStateFlow<Bitmap>,
    val isVisible: MutableStateFlow<Boolean>,
    val transparency: MutableStateFlow<Float>,
    val isActive: MutableStateFlow<Boolean>,
    val isAlphaLock: MutableStateFlow<Boolean>,
    val isChecked: MutableStateFlow<Boolean> = MutableStateFlow(false)
) {
    companion object Factory {
        /**
         * isActive is true only when layerIndex equals activeIndex, so create(2, 2, layer) marks
         * that layer active. isChecked is not taken from the layer and keeps its false default.
         */
        fun create(
            layerIndex: Int,
            activeIndex: Int,
            layer: DPLayer
        ): LayerViewModel = LayerViewModel(
            layerIndex = MutableStateFlow(layerIndex),
            image = MutableStateFlow(layer.image),
            isVisible = MutableStateFlow(layer.isVisible),
            transparency = MutableStateFlow(layer.transparency),
            isActive = MutableStateFlow(layerIndex == activeIndex),
            isAlphaLock = MutableStateFlow(layer.isAlphaLock)
        )
    }
}
