/*
 * Gives each grid position a span equal to its item's view type. For example, a header reporting 3
 * fills a whole three-column row. The adapter must be a UserEventsRecyclerAdapter, or the cast
 * throws.
 */
package belvolix

import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.RefreshRecyclerBinding
import app.userevent.list.UserEventAdapter as UserEventsRecyclerAdapter

class CatalogSpanSizeLookup(
    private val binding: RefreshRecyclerBinding
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return (binding.recyclerView.adapter as UserEventsRecyclerAdapter)
            .currentList[position]
            .getViewType()
    }
}
