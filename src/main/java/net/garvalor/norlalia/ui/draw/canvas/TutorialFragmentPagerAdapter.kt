/*
 * Supplies the four pages of the tutorial pager, each a TutorialItemFragment built with its own
 * image, character image and message resources. The first page hides the previous button, and the
 * last labels next with R.string.ok; the other pages use the fragment's defaults.
 */
package net.garvalor.norlalia.ui.draw.canvas

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.garvalor.norlalia.R

class TutorialFragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * FragmentPagerAdapter calls this only when the page's fragment is not already in the fragment
     * manager, and each call builds a fresh instance.
     */
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> {
                TutorialItemFragment.createInstance(
                    position = 0,
                    tutorialImageResourceId = R.drawable.tutorial1,
                    pickoImageResourceId = R.drawable.picko_talk1,
                    messageResourceId = R.string.tutorial_message1,
                    isHiddenPreviousStepButton = true
                )
            }
            1 -> {
                TutorialItemFragment.createInstance(
                    position = 1,
                    tutorialImageResourceId = R.drawable.tutorial2,
                    pickoImageResourceId = R.drawable.picko_talk2,
                    messageResourceId = R.string.tutorial_message2,
                )
            }
            // Shares picko_talk2 with the previous page.
            2 -> {
                TutorialItemFragment.createInstance(
                    position = 2,
                    tutorialImageResourceId = R.drawable.tutorial3,
                    pickoImageResourceId = R.drawable.picko_talk2,
                    messageResourceId = R.string.tutorial_message3,
                )
            }
            3 -> {
                TutorialItemFragment.createInstance(
                    position = 3,
                    tutorialImageResourceId = R.drawable.tutorial4,
                    pickoImageResourceId = R.drawable.picko_talk3,
                    messageResourceId = R.string.tutorial_message4,
                    nextStepStringResourceId = R.string.ok,
                )
            }
            else -> {
                // Any position outside 0 to 3 lands here, so getCount must stay in step with the
                // branches above.
                throw IllegalStateException("存在しないindexです")
            }
        }
    }

    override fun getCount(): Int = 4

    /**
     * Every page has an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence? = ""
}
