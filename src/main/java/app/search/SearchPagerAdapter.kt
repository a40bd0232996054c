/*
 * Supplies a three-tab search pager for one search word, with tabs for works, tag works and users.
 * All three fragments are built once when the adapter is constructed, and each gets the word
 * through its argument bundle. getItem returns those same instances rather than creating new ones.
 */
package app.search

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.works.Destination
import app.works.WorksFragment
import analytics.Action
import net.garvalor.norlalia.R
import an.SearchResultTagWorksFragment
import users.NavTarget
import users.UsersFragment

/**
 * Passing 0 selects FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode.
 */
class SearchPagerAdapter(private val context: Context, fragmentManager: FragmentManager, word: String) :
  FragmentPagerAdapter(fragmentManager, 0) {

  private val fragments: ArrayList<Fragment> = arrayListOf(
    WorksFragment().apply {
      arguments = Bundle().apply {
        putParcelable("BUNDLE_KEY_WORKS_PARAM", Destination.SearchDestination(word))
      }
    },
    SearchResultTagWorksFragment().apply {
      arguments = Bundle().apply {
        putString("BUNDLE_KEY_TAG_NAME", word)
      }
    },
    UsersFragment().apply {
      arguments = Bundle().apply {
        putParcelable("BUNDLE_KEY_USERS_PARAM", NavTarget.SearchScreen(word, Action.Action21(word)))
      }
    }
  )

  override fun getCount(): Int {
    return fragments.size
  }

  override fun getItem(position: Int): Fragment {
    return fragments[position]
  }

  /**
   * Titles follow the list order above, so reordering the fragments means changing these indexes
   * too. Any other position gets an empty title.
   */
  override fun getPageTitle(position: Int): CharSequence {
    return when (position) {
      0 -> context.getString(R.string.search_title)
      1 -> context.getString(R.string.search_tag)
      2 -> context.getString(R.string.search_user)
      else -> ""
    }
  }
}
