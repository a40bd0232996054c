/*
 * Supplies the tutorial pager with one TutorialItemFragment per layout id, passing that id in the
 * fragment's arguments under "res_id".
 */
package net.garvalor.norlalia.tutorial

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import net.garvalor.norlalia.R

internal class TutorialFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * The array order is the page order, and its size is the page count.
     */
    private val LAYOUTS = intArrayOf(R.layout.fragment_tutorial_item1, R.layout.fragment_tutorial_item2, R.layout.fragment_tutorial_item3, R.layout.fragment_tutorial_item4)

    /**
     * Valid positions are 0 to 3. Each call builds a new fragment.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = TutorialItemFragment()
        val args = Bundle()
        args.putInt("res_id", LAYOUTS[position])
        fragment.arguments = args
        return fragment
    }

    override fun getCount() = LAYOUTS.size
}
