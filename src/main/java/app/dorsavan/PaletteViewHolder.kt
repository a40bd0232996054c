/*
 * Holds one palette row's binding: its title text and the nested color grid RecyclerView.
 */
package app.dorsavan

import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderDorsaVanColorsBinding

class PaletteViewHolder(val binding: ViewHolderDorsaVanColorsBinding) : RecyclerView.ViewHolder(binding.root)
