/*
 * Shows each colour int from the list as a row built by ColorViewHolder, and passes the tapped
 * colour to itemClickListener.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DorsaVanColorAdapter(
    private val colors: List<Int>,
    private val itemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<ColorViewHolder>() {

    override fun getItemCount(): Int = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(colors[position])
        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound, so the click reports the colour at
            // that index when the click happens.
            itemClickListener.invoke(colors[position])
        }
    }
}
