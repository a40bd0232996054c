/*
 * Serves pager tabs from a fixed list of fragment and title pairs. A position indexes the list
 * directly, so positions outside 0 until size throw. Only the visible page is resumed.
 */
package createuserevent

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@SuppressLint("WrongConstant")
class TabPagerAdapter(
    fm: FragmentManager,
    val tabs: List<Pair<Fragment, String>>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = tabs[position].first

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].second
}
