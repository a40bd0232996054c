/*
 * Adapter that shows a fixed list of color Ints, one ColorViewHolder per entry, and hands a tapped
 * color to itemClickListener.
 */
package net.garvalor.norlalia.ui.draw.canvas.editpalette

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.draw.canvas.ColorViewHolder

class DorsaVanColorAdapter(
    private val colors: List<Int>,
    private val itemClickListener: (Int) -> Unit,
) : RecyclerView.Adapter<ColorViewHolder>() {

    override fun getItemCount(): Int = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder =
        ColorViewHolder.create(parent)

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(colors[position])
        holder.itemView.setOnClickListener {
            // The listener looks the color up by the position captured at bind time; this adapter
            // never changes colors or sends move notices.
            itemClickListener(colors[position])
        }
    }
}
