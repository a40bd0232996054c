/*
 * Holder that keeps the add-frame binding so the adapter can reach its add view on bind.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AnimationAddBaseBinding

class AddFrameViewHolder(
    val binding: AnimationAddBaseBinding
) : RecyclerView.ViewHolder(binding.root)
