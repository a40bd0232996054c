/*
 * Holds one color cell's binding; PaletteColorsAdapter paints its content layout and sets its
 * click listener.
 */
package app.dorsavan

import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderEditPaletteDorsaVanColorBinding

class ColorViewHolder(val binding: ViewHolderEditPaletteDorsaVanColorBinding) : RecyclerView.ViewHolder(binding.root)
