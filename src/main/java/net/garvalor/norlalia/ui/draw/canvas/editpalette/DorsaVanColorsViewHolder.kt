/*
 * Shows one palette row: a title above a nested grid of that palette's colors. The create method
 * inflates the binding. The init block gives the nested list its grid layout manager once per
 * holder, so bind only sets the title and a new color adapter for each item. Colors tapped in the
 * grid are passed to the caller's listener.
 */
package net.garvalor.norlalia.ui.draw.canvas.editpalette

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderDorsaVanColorsBinding

class DorsaVanColorsViewHolder private constructor(
    private val binding: ViewHolderDorsaVanColorsBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.colorsRecyclerView) {
            layoutManager = GridLayoutManager(
                binding.root.context,
                NUM_COLUMNS
            )
        }
    }

    fun bind(
        dorsaVanColorsViewModel: DorsaVanColorsViewModel,
        clickListener: (color: Int) -> Unit
    ) {
        binding.titleTextView.text = dorsaVanColorsViewModel.title
        // A fresh adapter on every bind replaces the one from the holder's previous item, so a
        // recycled row never shows the old palette's colors.
        binding.colorsRecyclerView.adapter = DorsaVanColorAdapter(
            colors = dorsaVanColorsViewModel.colors
        ) { color ->
            clickListener(color)
        }
    }

    companion object {
        /**
         * Colors per grid row; for example, 20 colors fill 3 rows (8, 8, 4).
         */
        private const val NUM_COLUMNS = 8
        fun create(parent: ViewGroup): DorsaVanColorsViewHolder {
            // The parent supplies layout params only; attachToRoot is false because RecyclerView
            // attaches item views itself.
            val binding = DataBindingUtil.inflate<ViewHolderDorsaVanColorsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_my_palette_colors,
                parent,
                false
            )
            return DorsaVanColorsViewHolder(binding)
        }
    }
}
