package net.garvalor.norlalia.ui.user.requestbox.requests

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RequestBoxRequestsAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    /**
     * The list is built once, up front: the false instance is page 0 and the true instance is
     * page 1. createFragment builds a fresh page with the same flag each time it is asked.
     */
    val items: List<Fragment> = listOf(RequestBoxRequestsFragment.createInstance(false), RequestBoxRequestsFragment.createInstance(true))

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = RequestBoxRequestsFragment.createInstance(position == 1)

    /**
     * Ids come from each fragment's hashCode, so containsItem below must use the same rule to
     * match them.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }
}
