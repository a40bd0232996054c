/*
 * Supplies the two tabs of the my-gallery pager, the canvas list and the DorsaVanFragment, and
 * titles them from string resources.
 */
package net.garvalor.norlalia.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import net.garvalor.norlalia.R
import net.garvalor.norlalia.fragment.DorsaVanFragment
import net.garvalor.norlalia.mvp.mygallery.MyCanvasListFragment

class MyGalleryAdapter(val context: Context, fragmentManager: FragmentManager)
    : FragmentPagerAdapter(fragmentManager) {

    /**
     * Both fragments are created once with the adapter, and getItem hands back these same
     * instances, so position must be 0 or 1.
     */
    private val fragments: Array<Fragment> = arrayOf(
            MyCanvasListFragment(),
            DorsaVanFragment()
    )

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence {
        return when(position) {
            0 -> context.getString(R.string.my_canvases)
            1 -> context.getString(R.string.pallet_my)
            else -> ""
        }
    }
}
