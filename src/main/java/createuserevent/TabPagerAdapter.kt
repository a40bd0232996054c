package createuserevent

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.p0_2

@SuppressLint("WrongConstant")
class TabPagerAdapter(
    fm: FragmentManager,
    val tabs: List<Pair<Fragment, String>>
) : p0_2(fm, 1) {

    /**
     * Positions index straight into tabs, so an out-of-range position throws; each tab pairs a
     * fragment with its title.
     */
    override fun k(position: Int): Fragment = tabs[position].first

    override fun c(): Int = tabs.size

    override fun d(position: Int): CharSequence? = tabs[position].second
}
