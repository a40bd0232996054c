/*
 * Builds a two-tab pager for a user's profile, with one tab listing posted works and one listing
 * posted palettes. Each fragment is driven by the NorlaliaRequest it is given.
 */
package net.garvalor.norlalia.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.api.models.NorlaliaResponse
import net.garvalor.norlalia.fragment.PaletteFragment
import net.garvalor.norlalia.fragment.WorkFragment

class UserAdapter(private val context: Context,
                  fragmentManager: FragmentManager,
                  workRequest: NorlaliaRequest<NorlaliaResponse>,
                  paletteRequest: NorlaliaRequest<NorlaliaResponse>)
    : FragmentPagerAdapter(fragmentManager) {

    /**
     * Both fragments are made once at construction from the requests passed in, and getItem
     * returns these same instances.
     */
    private val fragments: Array<Fragment> = arrayOf(
            // 投稿した作品
            WorkFragment.createInstance(workRequest),
            // 投稿したパレット
            PaletteFragment.createInstance(paletteRequest)
    )

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Titles match the fragment order in the array; any other position gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.posted_works)
            1 -> context.getString(R.string.posted_palettes)
            else -> ""
        }
    }
}
