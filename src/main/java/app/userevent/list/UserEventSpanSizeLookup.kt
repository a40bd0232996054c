/*
 * Gives each grid position the span its item reports through getViewType, so an event cell takes
 * one of three columns.
 */
package app.userevent.list

import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.RefreshableListBindingBase

class UserEventSpanSizeLookup(private val binding: RefreshableListBindingBase) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = binding.recyclerView.adapter as UserEventAdapter
        return adapter.currentList[position].getViewType()
    }
}
