/*
 * Backs a spinner listing palettes, each row showing a palette's title and its colour swatch. A
 * row is inflated once through PaletteHolder, which is stored in the view's tag and recovered when
 * the spinner hands the view back as convertView. getIndex lets callers map a chosen palette back
 * to its position.
 */
package net.garvalor.norlalia.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.SpinnerItemPaletteBinding
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.util.Utils

class SimpleDorsaVanAdapter(private val palettes: List<Palette>) : BaseAdapter() {
    /**
     * Compares palettes by id in a linear scan and returns -1 when nothing matches. A null palette
     * gives a null id, so it matches the first palette whose id is also null.
     */
    fun getIndex(palette: Palette?): Int {
        var i = 0
        for (current in palettes) {
            if (current.id == palette?.id) {
                return i
            }
            i += 1
        }
        return -1
    }

    override fun getItem(i: Int): Palette {
        return palettes[i]
    }

    override fun getItemId(i: Int): Long {
        // A palette with a null id reports id 0.
        return palettes[i].id?.toLong() ?: 0L
    }

    override fun getCount(): Int {
        return palettes.size
    }

    override fun getView(i: Int, convertView: View?, parent: ViewGroup?): View {
        return getCustomView(i, convertView, parent)
    }

    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: PaletteHolder
        // A reused view must carry the PaletteHolder set in the else branch, or the cast throws.
        if(convertView != null) {
            view = convertView;
            holder = convertView.tag as PaletteHolder
        } else {
            // parent must be non-null whenever a new row has to be inflated.
            holder = PaletteHolder.createViewHolder(parent!!)
            view = holder.binding.root
            view.tag = holder
        }

        val item = palettes[position]
        holder.binding.name.text = item.title
        holder.binding.palette.colors = Utils.stringToColors(item.colors)

        return view
    }

    private class PaletteHolder private constructor(var binding: SpinnerItemPaletteBinding) {

        companion object {

            fun createViewHolder(parent: ViewGroup): PaletteHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the spinner adds the returned row to its parent
                // itself.
                val binding = DataBindingUtil.inflate<SpinnerItemPaletteBinding>(inflater, R.layout.spinner_item_palette, parent, false)
                return PaletteHolder(binding)
            }
        }
    }
}
