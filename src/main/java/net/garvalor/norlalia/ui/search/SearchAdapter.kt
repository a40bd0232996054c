/*
 * Supplies the three search-result pages for a view pager: works matched by title, works matched
 * by tag, and users matched by name. Each page is built for the same search word and kept in a
 * fixed order. The page titles are chosen by position, so their order must match the fragment
 * list.
 */
package net.garvalor.norlalia.ui.search

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.user.UsersFragment
import net.garvalor.norlalia.ui.user.UsersParam
import net.garvalor.norlalia.ui.work.WorksFragment
import net.garvalor.norlalia.ui.work.WorksParam
import net.garvalor.norlalia.ui.work.tagworks.SearchResultTagWorksFragment

class SearchAdapter(
    val context: Context,
    fragmentManager: FragmentManager,
    word: String
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * All three fragments are created as soon as the adapter is built, so a tab exists before it
     * is ever shown. Index 0 is title, 1 is tag and 2 is users.
     */
    private var fragments: ArrayList<Fragment> = arrayListOf(
        WorksFragment.createInstance(WorksParam.SearchTitleWorksParam(word)),
        SearchResultTagWorksFragment.createInstance(word),
        UsersFragment.createInstance(UsersParam.SearchUserNameUsersParam(word))
    )

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions outside 0..2 get an empty title instead of an exception.
        return when (position) {
            0 -> context.getString(R.string.search_title)
            1 -> context.getString(R.string.search_tag)
            2 -> context.getString(R.string.search_user)
            else -> ""
        }
    }
}
