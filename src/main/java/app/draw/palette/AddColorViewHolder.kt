/*
 * Holds the palette's add-color cell, whose pencil is drawn white; the adapter wires its click at
 * bind time.
 */
package app.draw.palette

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderAddColorBinding

internal class AddColorViewHolder(binding: ViewHolderAddColorBinding) : RecyclerView.ViewHolder(binding.root) {
  init {
    binding.colorPencilView.setColor(Color.WHITE)
  }
}
