/*
 * Supplies a pager with two fixed pages built from the two requests passed in: works first, then
 * palettes. Both fragments are created once, when the adapter is constructed, and every getItem
 * call returns one of them. getPageTitle follows the same order as the array.
 */
package net.garvalor.norlalia.users

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.palettes.PalettesFragment
import net.garvalor.norlalia.works.WorksFragment

class UserAdapter(
        private val context: Context,
        fragmentManager: FragmentManager,
        workRequest: NorlaliaRequest<NorlaliaResponse>,
        paletteRequest: NorlaliaRequest<NorlaliaResponse>
) : FragmentPagerAdapter(fragmentManager) {
    /**
     * The order here sets page positions. Index 0 must stay works and index 1 palettes, to match
     * the titles in getPageTitle.
     */
    private val fragments: Array<Fragment> = arrayOf(
            WorksFragment.createInstance(workRequest),
            PalettesFragment.createInstance(paletteRequest)
    )

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.posted_works)
            1 -> context.getString(R.string.posted_palettes)
            else -> ""
        }
    }
}
