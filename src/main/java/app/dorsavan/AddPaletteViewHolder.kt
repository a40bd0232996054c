/*
 * Holds the bound add-palette layout; DorsaVanColorsAdapter puts the add-click listener on its
 * button.
 */
package app.dorsavan

import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderAddDorsaVanBinding

class AddPaletteViewHolder(val binding: ViewHolderAddDorsaVanBinding) :
    RecyclerView.ViewHolder(binding.root)
