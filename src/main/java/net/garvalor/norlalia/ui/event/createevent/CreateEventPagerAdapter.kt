/*
 * Serves a fixed list of fragment and title pairs to a view pager, indexing the list directly by
 * position so that items, titles and count stay aligned. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package net.garvalor.norlalia.ui.event.createevent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CreateEventPagerAdapter(
        private val fragmentsAndTitles: List<Pair<Fragment, String>>,
        fragmentManager: FragmentManager
) : FragmentPagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun getItem(position: Int): Fragment {
        return fragmentsAndTitles[position].first
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentsAndTitles[position].second
    }

    override fun getCount(): Int {
        return fragmentsAndTitles.size
    }
}
