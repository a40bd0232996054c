/*
 * Custom frame layout that shows layer visibility rows in a vertical list; callers create it, then
 * call bind with the row view models, which installs a fresh adapter and shows the layers in
 * reverse order.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewTimelineLayerVisibilityBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.common.CustomItemDecoration

class TimelineLayerVisibilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view at
     * construction.
     */
    private val binding =
        DataBindingUtil.inflate<ViewTimelineLayerVisibilityBinding>(
            LayoutInflater.from(context),
            R.layout.view_timeline_layer_visibility,
            this,
            true
        )

    init {
        binding.layerVisibilityRecyclerView.layoutManager =
            LinearLayoutManager(binding.root.context)
        // Adds a CustomItemDecoration built with dp(1) and four zeros.
        binding.layerVisibilityRecyclerView.addItemDecoration(CustomItemDecoration(dp(1), 0, 0, 0, 0))
    }

    fun bind(
        viewLifecycleOwner: LifecycleOwner,
        layerOptionsList: List<TimelineLayerVisibilityViewModel>,
        listener: TimelineLayerVisibilityAdapterListener
    ) {
        binding.layerVisibilityRecyclerView.adapter =
            TimelineLayerVisibilityAdapter(viewLifecycleOwner, listener).apply {
                // Reversed before submitting, so layers 0, 1, 2 appear as rows 2, 1, 0 from the
                // top.
                submitList(layerOptionsList.reversed())
            }
    }
}
