package layer

import android.graphics.Bitmap
import net.garvalor.norlalia.common.model.application.DPLayer
import flow.operators.d0_2
import te.b_2

data class LayerViewModel(
    val layerIndex: d0_2<Int>,
    val image: d0_2<Bitmap>,
    val isVisible: d0_2<Boolean>,
    val transparency: d0_2<Float>,
    val isActive: d0_2<Boolean>,
    val isAlphaLock: d0_2<Boolean>,
    val isChecked: d0_2<Boolean> = b_2.f(false)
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
            layerIndex = b_2.f(layerIndex),
            image = b_2.f(layer.image),
            isVisible = b_2.f(layer.isVisible),
            transparency = b_2.f(layer.transparency),
            isActive = b_2.f(layerIndex == activeIndex),
            isAlphaLock = b_2.f(layer.isAlphaLock)
        )
    }
}
