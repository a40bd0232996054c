/*
 * Wraps the data binding of one layer row so the adapter can bind it and clear it on recycle.
 */
package ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AbstractAnimationNumberBinding

class AnimationLayerViewHolder(val binding: AbstractAnimationNumberBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

}
