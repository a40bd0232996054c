/*
 * Shows a two-page tabbed screen of palette lists. A ViewPager2 holds two PalettesFragment pages,
 * a TabLayoutMediator names the tabs, and a page-change callback logs a screen event each time a
 * page is selected. Tab titles and analytics events are both chosen by position, so they must stay
 * in step with the page order in createFragment.
 */
package net.garvalor.norlalia.ui.palette

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.databinding.FragmentTabBinding
import org.koin.android.ext.android.inject

class PaletteTabFragment : Fragment() {
    companion object {
        fun createInstance() = PaletteTabFragment()
    }

    private val analytics: NorlaliaAnalytics by inject()

    private lateinit var binding: FragmentTabBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_tab, null, true)

        // This resolves to the nested private PaletteAdapter below, a FragmentStateAdapter, not
        // the RecyclerView adapter of the same name in this package.
        binding.viewPager.adapter = PaletteAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> analytics.logScreenEvent(Screen.NewestPalettes())
                    1 -> analytics.logScreenEvent(Screen.OfficialPalettes())
                }
            }
        })
        // attach() creates one tab per adapter page and sets each title through this lambda; a
        // position past 1 would get an empty title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position: Int ->
            tab.text = when (position) {
                0 -> getString(R.string.newest_palettes)
                1 -> getString(R.string.official_palettes)
                else -> ""
            }
        }.attach()
        binding.titleTextView.text = getString(R.string.pallet_download)
        return binding.root
    }

    /**
     * The page count is fixed at 2, and createFragment throws for any position other than 0 or 1.
     */
    private class PaletteAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): PalettesFragment {
            return when (position) {
                0 -> PalettesFragment.createInstance(PalettesParam.NewestPalettesParam(false), true)
                1 -> PalettesFragment.createInstance(PalettesParam.NewestPalettesParam(true))
                else -> throw IllegalStateException("存在しないpositionです")
            }
        }
    }
}
