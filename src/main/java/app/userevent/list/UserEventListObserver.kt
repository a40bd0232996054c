package app.userevent.list

import androidx.lifecycle.Observer
import net.garvalor.norlalia.databinding.FragmentContentBinding
import grid.ItemViewModel

class UserEventListObserver(private val b: FragmentContentBinding) : Observer<List<ItemViewModel>> {
    /**
     * A null value is ignored, leaving the adapter's current items in place.
     */
    override fun onChanged(value: List<ItemViewModel>?) {
        (b.recyclerView.adapter as UserEventsRecyclerAdapter).setItems(value ?: return)
    }
}
