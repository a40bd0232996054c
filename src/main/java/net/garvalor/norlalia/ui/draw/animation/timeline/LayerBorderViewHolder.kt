/*
 * Holder that only wraps the inflated border row's root view.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AbstractRootLayoutBinding

class LayerBorderViewHolder(binding: AbstractRootLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
