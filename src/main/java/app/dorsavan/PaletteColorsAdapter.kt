/*
 * Fills one palette's nested grid. Each cell's background is painted with its int color,
 * transparent padding included. Each item view gets a ColorClickListener built from this adapter
 * and the cell's position.
 */
package app.dorsavan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R

class PaletteColorsAdapter(
    val colors: List<Int>,
    val onColorClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorViewHolder).run {
            val intColor = colors[position]
            binding.contentLayout.setBackgroundColor(intColor)
            // A new listener is set on every bind, so a recycled view never keeps the position of
            // the cell it showed before.
            itemView.setOnClickListener(ColorClickListener(this@PaletteColorsAdapter ,position))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ColorViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_holder_edit_palette_my_palette_color,
            parent,
            false
        )
    )
}
