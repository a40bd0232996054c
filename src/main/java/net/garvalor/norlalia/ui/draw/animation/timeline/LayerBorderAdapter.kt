/*
 * RecyclerView adapter showing a fixed number of identical layer-border rows, all inflated from
 * one layout, with nothing bound per position.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AbstractRootLayoutBinding
import net.garvalor.norlalia.R

/**
 * The count is fixed at construction, so a new layer count needs a new adapter, which is what the
 * layer collector creates on every emission.
 */
class LayerBorderAdapter(private val itemCount: Int) :
    RecyclerView.Adapter<LayerBorderViewHolder>() {
    override fun getItemCount() = itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerBorderViewHolder {
        val rootView = DataBindingUtil.inflate<AbstractRootLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_holder_animation_layer_border,
            parent,
            false
        )
        return LayerBorderViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: LayerBorderViewHolder, position: Int) {
        // noop
    }
}
