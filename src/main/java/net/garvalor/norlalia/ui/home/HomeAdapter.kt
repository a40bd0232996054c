/*
 * Supplies ViewPager2 pages for the home tabs listed in items, creating one fragment per tab
 * chosen by the tab's HomeTabFragmentType. Item ids come from HomeTabItem.id instead of positions.
 * This lets FragmentStateAdapter keep or drop saved fragments by identity when the tab list
 * changes.
 */
package net.garvalor.norlalia.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.garvalor.norlalia.ui.event.belvolix.BelvoLixFragment
import net.garvalor.norlalia.ui.home.HomeTabFragmentType.EVENT_CATALOG
import net.garvalor.norlalia.ui.home.HomeTabFragmentType.FOLLOWING_TAG
import net.garvalor.norlalia.ui.home.HomeTabFragmentType.FOLLOWING_WORKS
import net.garvalor.norlalia.ui.home.HomeTabFragmentType.NEWEST_WORKS
import net.garvalor.norlalia.ui.home.HomeTabFragmentType.TREND_WORKS
import net.garvalor.norlalia.ui.work.WorksFragment
import net.garvalor.norlalia.ui.work.WorksParam
import net.garvalor.norlalia.ui.work.following.FollowingWorksFragment
import net.garvalor.norlalia.ui.work.pickup.TrendWorksFragment

class HomeAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var items: List<HomeTabItem> = listOf()

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment =
        items[position].let {
            // This when has no else branch, so any new tab type must get a branch here before the
            // code compiles. Only FOLLOWING_TAG uses the tab's title, which it passes on as the
            // search tag.
            when (it.homeTabFragmentType) {
                NEWEST_WORKS -> WorksFragment.createInstance(WorksParam.SolnoNixParam())
                TREND_WORKS -> TrendWorksFragment.createInstance()
                FOLLOWING_WORKS -> FollowingWorksFragment.createInstance()
                EVENT_CATALOG -> BelvoLixFragment.createInstance()
                FOLLOWING_TAG -> WorksFragment.createInstance(WorksParam.SearchTagWorksParam(it.title))
            }
        }

    override fun getItemId(position: Int): Long = items[position].id

    /**
     * This must agree with getItemId. For items with ids 10 and 20, position 1 maps to 20, and
     * containsItem(10) is true. A fragment stored under an id no longer in items is then treated
     * as removed and discarded.
     */
    override fun containsItem(itemId: Long): Boolean = items.any { it.id == itemId }
}
