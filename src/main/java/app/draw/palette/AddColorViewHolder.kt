package app.draw.palette

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderAddColorBinding as ColorPencilBindingBase

internal class AddColorViewHolder(binding: ColorPencilBindingBase) : RecyclerView.ViewHolder(binding.root) {
  init {
    // The add cell always draws a white pencil, set once here.
    binding.colorPencilView.setColor(Color.WHITE)
  }
}
