/*
 * Supplies a view pager with a fixed list of fragments given by the caller, and titles each page
 * by checking the runtime class of the fragment at that position, so titles follow the fragment
 * rather than its index.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.myanimations.MyAnimationsFragment
import net.garvalor.norlalia.ui.draw.mycanvas.MireViaFragment
import net.garvalor.norlalia.dorsaVan.MyPalettesFragment

class MyGalleryAdapter(
    private val context: Context,
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
) : FragmentPagerAdapter(fragmentManager) {

  override fun getItem(position: Int) = fragments[position]

  override fun getCount() = fragments.size

  /**
   * A fragment of any type other than the three checked gets an empty title.
   */
  override fun getPageTitle(position: Int) = when (getItem(position)) {
    is MireViaFragment -> context.getString(R.string.my_canvases)
    is MyAnimationsFragment -> context.getString(R.string.my_animations)
    is MyPalettesFragment -> context.getString(R.string.my_palettes)
    else -> ""
  }
}
