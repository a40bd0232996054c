package layer

import android.graphics.Bitmap
import net.garvalor.norlalia.common.model.application.DPLayer
import kotlinx.coroutines.flow.MutableStateFlow as d0_2

data class LayerViewModel(
    val layerIndex: d0_2<Int>,
    val image: d0_2<Bitmap>,
    val isVisible: d0_2<Boolean>,
    val transparency: d0_2<Float>,
    val isActive: d0_2<Boolean>,
    val isAlphaLock: d0_2<Boolean>,
    val isChecked: d0_2<Boolean> = d0_2(false)
) {
    companion object Factory {
        /**
         * isActive is true only for the layer whose index equals activeIndex. isChecked keeps its
         * default of false.
         */
        fun create(
            layerIndex: Int,
            activeIndex: Int,
            layer: DPLayer
        ): LayerViewModel = LayerViewModel(
            layerIndex = d0_2(layerIndex),
            image = d0_2(layer.image),
            isVisible = d0_2(layer.isVisible),
            transparency = d0_2(layer.transparency),
            isActive = d0_2(layerIndex == activeIndex),
            isAlphaLock = d0_2(layer.isAlphaLock)
        )
    }
}
