/*
 * Feeds a fixed list of fragments to a ViewPager and supplies tab titles from a list the caller
 * may replace later.
 */
package mypage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyPageAdapter(fm: FragmentManager, private val pages: List<Fragment>) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

    var titles: List<CharSequence> = emptyList()

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence {
        // Positions beyond titles, as before any are set, get an empty title.
        return titles.getOrNull(position) ?: ""
    }

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }
}
