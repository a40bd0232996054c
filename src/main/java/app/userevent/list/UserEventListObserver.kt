/*
 * Connects the presenter's cell list to the grid; the adapter must be a UserEventAdapter or the
 * cast fails.
 */
package app.userevent.list

import androidx.lifecycle.Observer
import app.databinding2.RefreshableListBindingBase
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class UserEventListObserver(private val binding: RefreshableListBindingBase) : Observer<List<CellSizeProvider>> {
    /**
     * Each list replaces the adapter's items.
     */
    override fun onChanged(value: List<CellSizeProvider>) {
        (binding.recyclerView.adapter as UserEventAdapter).submitList(value)
    }
}
