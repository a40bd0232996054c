/*
 * Shows one titled palette row whose colors sit in a nested grid of swatches. The holder is built
 * only through create and then reused, so the grid layout is set once, while bind swaps the title
 * and adapter for each new view model.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderDorsaVanColorsBinding

class DorsaVanColorsViewHolder private constructor(private val binding: ViewHolderDorsaVanColorsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): DorsaVanColorsViewHolder {
            val binding = DataBindingUtil.inflate<ViewHolderDorsaVanColorsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_my_palette_colors,
                parent,
                false
            )
            return DorsaVanColorsViewHolder(binding)
        }
    }

    /**
     * Set once, because a recycled holder keeps its RecyclerView; with 8 columns, 20 colors fill
     * rows of 8, 8 and 4.
     */
    init {
        binding.colorsRecyclerView.layoutManager = GridLayoutManager(binding.root.context, 8)
    }

    fun bind(dorsaVanColorsViewModel: DorsaVanColorsViewModel, clickListener: (color: Int) -> Unit) {
        binding.titleTextView.text = dorsaVanColorsViewModel.title
        // A new adapter is made on every bind so the grid always reflects the current colors list,
        // and each tap forwards the color to the caller.
        binding.colorsRecyclerView.adapter = DorsaVanColorAdapter(dorsaVanColorsViewModel.colors) { color ->
            clickListener(color)
        }
    }
}
