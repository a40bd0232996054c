/*
 * Supplies the ranking tabs: three RankingWorksFragment pages built once per adapter instance,
 * with titles chosen by position in the same order as the fragment list.
 */
package net.garvalor.norlalia.ui.work.ranking

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.garvalor.norlalia.R

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the resumed
 * state; the others stop at started.
 */
class RankingPagerAdapter(fragmentManager: FragmentManager, private val resources: Resources
) : FragmentPagerAdapter(
        fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments: List<RankingWorksFragment> = listOf(
            RankingWorksFragment.newInstance(192),
            RankingWorksFragment.newInstance(128),
            RankingWorksFragment.newInstance(64)
    )

    override fun getItem(position: Int): RankingWorksFragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * getCount is 3, so only positions 0 to 2 are expected; any other position throws
     * IllegalStateException.
     */
    override fun getPageTitle(position: Int): String = when (position) {
        0 -> resources.getString(R.string.ranking_title_all)
        1 -> resources.getString(R.string.ranking_title_under_128)
        2 -> resources.getString(R.string.ranking_title_under_64)
        else -> throw IllegalStateException("存在しないpositionです")
    }
}
