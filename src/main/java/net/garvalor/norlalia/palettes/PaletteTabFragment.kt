/*
 * Hosts a two-page ViewPager with a TabLayout. One page is a PalettesFragment backed by
 * NewestPaletteRequest and the other is backed by OfficialPaletteRequest, with the second created
 * with false as its extra argument. The tabs take their labels from the adapter's page titles.
 */
package net.garvalor.norlalia.palettes

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentTabBinding

class PaletteTabFragment : Fragment() {

    private lateinit var binding: FragmentTabBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_tab, null, true)

        // childFragmentManager makes the page fragments children of this fragment rather than of
        // the activity.
        binding.viewPager.adapter = PaletteAdapter(context!!, childFragmentManager)

        // Runs after the adapter is set, so the tabs are built from its count and titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.titleTextView.text = getString(R.string.pallet_download)

        return binding.root
    }

    private class PaletteAdapter(val context: Context, fragmentManager: FragmentManager)
        : FragmentPagerAdapter(fragmentManager) {
        /**
         * Both pages are created when the adapter is built, and getItem returns these same
         * instances every time.
         */
        private val fragments: Array<PalettesFragment> = arrayOf(PalettesFragment.createInstance(NewestPaletteRequest()),
                PalettesFragment.createInstance(OfficialPaletteRequest(), false))

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Titles follow the order of the fragments array; any position past 1 gets an empty
            // title.
            when (position) {
                0 -> return context.getString(R.string.newest_palettes)
                1 -> return context.getString(R.string.official_palettes)
                else -> return ""
            }
        }
    }

    companion object {

        fun createInstance(): PaletteTabFragment {
            return PaletteTabFragment()
        }
    }
}
