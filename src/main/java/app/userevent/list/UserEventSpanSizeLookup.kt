package app.userevent.list

import androidx.recyclerview.widget.GridLayoutManager
import net.garvalor.norlalia.databinding.FragmentContentBinding

class UserEventSpanSizeLookup(private val binding: FragmentContentBinding) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Reads the adapter's own items, so spans always line up with the positions it reports.
        val adapter = binding.recyclerView.adapter as UserEventsRecyclerAdapter
        return adapter.state.items[position].spanSize
    }
}
