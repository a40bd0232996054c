/*
 * Passes each non-null item list from the state to the adapter's submitList. A null value is
 * ignored, so the grid keeps showing its previous items.
 */
package belvolix

import androidx.lifecycle.Observer
import app.databinding2.RefreshRecyclerBinding
import app.userevent.list.UserEventAdapter as UserEventsRecyclerAdapter
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class EventListObserver(
    private val binding: RefreshRecyclerBinding
) : Observer<List<CellSizeProvider>?> {

    override fun onChanged(v: List<CellSizeProvider>?) {
        v?.let {
            (binding.recyclerView.adapter as UserEventsRecyclerAdapter)
                .submitList(it)
        }
    }
}
