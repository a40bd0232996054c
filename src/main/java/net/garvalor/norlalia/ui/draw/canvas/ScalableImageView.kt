package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.color.Frame

/**
 * Shows one animation frame: each of its layers in a LayerContainerView, with the layer's
 * visibility and opacity.
 */
class ScalableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val layerContainerView = LayerContainerView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setFrame(frame: Frame?) {
        layerContainerView.removeAllViews()
        layerContainerView.layers.clear()
        frame?.layers?.forEachIndexed { index, layer ->
            layerContainerView.addLayer(layer.image, index)
            layerContainerView.setLayerVisible(index, layer.isVisible)
            layerContainerView.setLayerTransparency(layer.transparency, index)
        }
    }
}
