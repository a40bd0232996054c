package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.color.DrawArea
import layer.LayerViewModel

/**
 * The canvas's layers stacked bottom to top; child view i and layers[i] are the same layer.
 */
class LayerContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val layers: MutableList<LayerView> = mutableListOf()

    var selectedLayerIndex: Int = -1
        private set

    /** The part of the drawing every layer shows. */
    var visibleDrawArea: DrawArea? = null
        set(value) {
            field = value
            if (value != null) layers.forEach { it.setVisibleDrawArea(value) }
        }

    fun addLayer(bitmap: Bitmap?, index: Int) {
        val layerView = LayerView(context).apply {
            setImageBitmap(bitmap)
            visibleDrawArea?.let { setVisibleDrawArea(it) }
        }
        addView(layerView, index, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        layers.add(index, layerView)
    }

    fun updateLayerImage(bitmap: Bitmap, index: Int) {
        layers.getOrNull(index)?.setImageBitmap(bitmap)
    }

    fun setLayerTransparency(opacity: Float, index: Int) {
        layers.getOrNull(index)?.alpha = opacity
    }

    fun setLayerVisible(index: Int, isVisible: Boolean) {
        layers.getOrNull(index)?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Rebuilds the stack from the view models: one layer view per layer, with its image,
     * visibility and opacity.
     */
    fun setLayers(layerViewModels: List<LayerViewModel>?) {
        removeAllViews()
        layers.clear()
        layerViewModels.orEmpty().forEachIndexed { index, layer ->
            addLayer(layer.image.value, index)
            setLayerVisible(index, layer.isVisible.value)
            setLayerTransparency(layer.transparency.value, index)
        }
    }

    fun setSelectedLayerIndex(index: Int) {
        selectedLayerIndex = index
    }
}
