/*
 * Supplies the five tutorial pages in order. Each page is built through the fragment factory with
 * its position, button text, page text, image and background.
 */
package net.garvalor.norlalia.sns.common.upload.posttutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.garvalor.norlalia.R

internal class TutorialPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {

    /**
     * This count must match the last position, 4, that PostTutorialActivity treats as the final
     * step.
     */
    override fun getCount(): Int = 5

    override fun getItem(position: Int): Fragment =
            when (position) {
                0 -> TutorialPageFragment.TutorialPageFactory.newInstance(0, R.string.next, R.string.post_tutorial1, R.drawable.post_tutorial1, R.color.post_tutorial_background)
                1 -> TutorialPageFragment.TutorialPageFactory.newInstance(1, R.string.next, R.string.post_tutorial2, R.drawable.post_tutorial2, R.color.post_tutorial_background)
                2 -> TutorialPageFragment.TutorialPageFactory.newInstance(2, R.string.next, R.string.post_tutorial3, R.drawable.post_tutorial3, R.color.post_tutorial_background)
                3 -> TutorialPageFragment.TutorialPageFactory.newInstance(3, R.string.next, R.string.post_tutorial4, R.drawable.post_tutorial4, R.color.post_tutorial_background)
                // The last page's button uses the ok string, it passes 0 so no image is shown, and
                // it uses the primary color as background.
                4 -> TutorialPageFragment.TutorialPageFactory.newInstance(4, R.string.ok, R.string.post_tutorial5, 0, R.color.primary)
                else -> throw IllegalStateException("存在しないpositionです")
            }
}
