package app.userdetail

import androidx.fragment.app.Fragment as q_2
import androidx.fragment.app.FragmentManager as l0_2
import androidx.fragment.app.FragmentPagerAdapter as p0_2

class UserTabsAdapter(fragmentManager: l0_2, private val fragments: List<q_2>) : p0_2(fragmentManager, 0) {

    /**
     * Titles may be shorter than fragments; positions without a title get an empty string.
     */
    var titles: List<CharSequence> = emptyList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles.getOrNull(position) ?: ""
    }

    override fun getItem(position: Int): q_2 {
        return fragments[position]
    }
}
