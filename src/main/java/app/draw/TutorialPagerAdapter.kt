/*
 * Supplies the three fixed pages of a tutorial pager. Each page is a TutorialPageFragment built
 * from a page image, a talk image and a message. The first page passes true for its flag, and the
 * last page also passes the OK string.
 */
package app.draw

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.garvalor.norlalia.R

/**
 * Behavior 0 is the legacy mode, in which off-screen pages are also resumed and receive
 * setUserVisibleHint calls.
 */
class TutorialPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, 0) {

    override fun getItem(position: Int): Fragment {
        val fragment = when(position) {
            0 -> TutorialPageFragment.newInstance(
                position,
                R.drawable.tutorial1,
                R.drawable.picko_talk1,
                R.string.tutorial_message1,
                true
            )
            1 -> TutorialPageFragment.newInstance(
                position,
                R.drawable.tutorial2,
                R.drawable.picko_talk2,
                R.string.tutorial_message2,
                false
            )
            2 -> TutorialPageFragment.newInstance(
                position,
                R.drawable.tutorial3,
                R.drawable.picko_talk3,
                R.string.tutorial_message3,
                false,
                R.string.ok
            )
            else -> throw IllegalStateException("存在しないindexです")
        }
        return fragment
    }

    /**
     * This count must match the cases in getItem; any other position throws IllegalStateException.
     */
    override fun getCount(): Int = 3

    override fun getPageTitle(position: Int): CharSequence = ""
}
