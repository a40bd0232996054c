/*
 * Pager adapter that serves a fixed list of fragments by position, with titles that can be
 * assigned later.
 */
package app.userdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class UserTabsAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fragmentManager, 0) {

    /**
     * May be shorter than fragments, and positions past its end get an empty title.
     */
    var titles: List<CharSequence> = emptyList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles.getOrNull(position) ?: ""
    }

    override fun getItem(position: Int): Fragment {
        // The position must lie within the bounds of fragments.
        return fragments[position]
    }
}
