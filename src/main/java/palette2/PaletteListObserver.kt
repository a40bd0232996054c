/*
 * Pushes each new row list into the palette adapter, animating only appended rows when the list
 * grew and refreshing everything otherwise.
 */
package palette2

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

import androidx.lifecycle.Observer
import app.databinding2.RefreshableListBindingBase

class PaletteListObserver(val binding: RefreshableListBindingBase) : Observer<List<CellSizeProvider>> {
	override fun onChanged(list: List<CellSizeProvider>) {
		val adapter = binding.recyclerView.adapter as PaletteAdapter
		val lastCount = adapter.items.size
		adapter.items = list
		// Growth assumes the earlier rows are unchanged: going from 20 to 35 rows inserts 15 rows
		// starting at position 20.
		if (lastCount < list.size) {
			adapter.notifyItemRangeInserted(lastCount, adapter.items.size - lastCount)
		} else {
			adapter.notifyDataSetChanged()
		}
	}
}
