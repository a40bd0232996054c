/*
 * Serves a fixed list of page fragments to a view pager, by position, with page titles assigned
 * separately after construction.
 */
package net.garvalor.norlalia.ui.user.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class UserDetailAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Setting titles refreshes the pager so the tabs pick them up; a position with no title gets
     * an empty string.
     */
    var titles: List<CharSequence> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence {
        return titles.getOrNull(position) ?: ""
    }
}
