/*
 * Feeds a four-page tutorial pager in which each page is a TutorialItemFragment told which layout
 * to show.
 */
package net.garvalor.norlalia.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import net.garvalor.norlalia.R
import net.garvalor.norlalia.fragment.TutorialItemFragment

class TutorialFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val LAYOUTS = intArrayOf(
            R.layout.fragment_tutorial_item1,
            R.layout.fragment_tutorial_item2,
            R.layout.fragment_tutorial_item3,
            R.layout.fragment_tutorial_item4
    )

    /**
     * Builds a fresh fragment on each call and passes the layout id under the "res_id" argument
     * key; positions outside 0..3 throw ArrayIndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        val f = TutorialItemFragment()
        val bundle = Bundle()
        bundle.putInt("res_id", LAYOUTS[position])
        f.arguments = bundle
        return f
    }

    override fun getCount(): Int = LAYOUTS.size

}
