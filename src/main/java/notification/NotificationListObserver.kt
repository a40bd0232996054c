/*
 * Applies each new item list to the fragment's NotificationAdapter. Growth is announced as an
 * insertion at the end, and any other change as a full refresh.
 */
package notification

import androidx.lifecycle.Observer
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class NotificationListObserver(private val fragment: NotificationListFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val newItems = it as List<CellSizeProvider>
        with(fragment) {
            val adapter = binding.recyclerView.adapter as NotificationAdapter

            val prevSize = adapter.items.size

            adapter.items = newItems

            // For example, going from 3 to 8 items inserts 5 items at position 3.
            if (prevSize < newItems.size) {
                adapter.notifyItemRangeInserted(prevSize, adapter.items.size - prevSize)
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
