/*
 * Creates the tutorial pages for the pager, one TutorialItemFragment per position built from
 * resource ids. getCount fixes the page count at 3, matching the positions handled by
 * TutorialActivity's previous and next callbacks, so changing the count needs those callbacks
 * updated too.
 */
package net.garvalor.norlalia.ui.draw.v2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import net.garvalor.norlalia.R

class TutorialFragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Any position outside 0..2 throws IllegalStateException instead of returning a fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            // Only this page passes a raw resource and true as extra arguments.
            0 -> TutorialItemFragment.createInstance(
                    position,
                    R.raw.tutorial1,
                    R.drawable.picko_talk1,
                    R.string.tutorial_message1,
                    true
            )
            1 -> TutorialItemFragment.createInstance(
                    position,
                    R.drawable.tutorial2,
                    R.drawable.picko_talk2,
                    R.string.tutorial_message2
            )
            // The last page passes false and adds R.string.ok as a further argument.
            2 -> TutorialItemFragment.createInstance(
                    position,
                    R.drawable.tutorial3,
                    R.drawable.picko_talk3,
                    R.string.tutorial_message3,
                    false,
                    R.string.ok
            )
            else -> throw IllegalStateException("存在しないindexです")
        }
    }

    override fun getCount() = 3

    /**
     * Every page gets an empty title.
     */
    override fun getPageTitle(position: Int): String {
        return ""
    }

}
