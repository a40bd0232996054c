/*
 * Shows one animation frame as stacked layers inside the inflated layer container. setFrame
 * rebuilds that container from the frame's layers, and visibleDrawArea passes the shown region to
 * it.
 */
package net.garvalor.norlalia.ui.draw.animation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding3.LayerContainerBaseBinding as ViewOnionSkinBinding
import app.color.DrawArea
import app.color.Frame
import app.color.Point2
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize

class OnionSkinView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: ViewOnionSkinBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_onion_skin, this, true)

    fun setFrame(frame: Frame?) {
        binding.layerContainer.apply {
            // Both the child views and the layers list are cleared, so no layer from the previous
            // frame remains. A null frame leaves the container empty.
            removeAllViews()
            layers.clear()
            frame?.layers?.forEachIndexed { index, layer ->
                val image = layer.image
                // The layer must be added before setting its visibility and transparency, since
                // both are addressed by the same index.
                addLayer(image, index)
                setLayerVisible(index, layer.isVisible)
                setLayerTransparency(layer.transparency, index)
            }
        }
    }

    /**
     * Defaults to a zero-sized area at the origin. Each assignment is forwarded to the container.
     */
    var visibleDrawArea: DrawArea = DrawArea(Point2(0, 0), DPDrawSize(0, 0))
        set(value) {
            field = value
            binding.layerContainer.visibleDrawArea = value
        }
}
