/*
 * Hosts two palette list pages in a ViewPager2, with matching tabs and an analytics event for each
 * selected page. Page 0 is the unflagged list with a post button, and page 1 is the flagged list
 * without one. Tab titles, analytics events and the page adapter all use the same position order,
 * so all three must change together.
 */
package palette2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding2.TabPagerBaseBinding
import net.garvalor.norlalia.R
import analytics.AnalyticsTracker
import analytics.Action
import org.koin.android.ext.android.inject

class PaletteTabFragment : Fragment() {

	lateinit var binding: TabPagerBaseBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab, container, false)
		val adapter = TabPagerAdapter(this)
		binding.viewPager.adapter = adapter
		binding.viewPager.apply {
			registerOnPageChangeCallback(
				object : ViewPager2.OnPageChangeCallback() {
					override fun onPageSelected(position: Int) {
						when (position) {
							0 -> viewModel.trackScreen(Action.Action26())
							1 -> viewModel.trackScreen(Action.Action27())
						}
					}
				}
			)
		}
		// Any position other than 0 or 1 throws, matching the adapter's page count of 2.
		val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
			val viewId = when (position) {
				0 -> R.string.pallet_download
				1 -> R.string.pallet_flagged
				else -> throw IllegalStateException("存在しないpositionです")
			}
			tab.setText(viewId)
		}
		// Must come after the pager adapter is set, because attach throws without one.
		mediator.attach()

		binding.titleText.text = getString(R.string.pallet_download)

		return binding.root
	}

	/**
	 * Lazy, so the tracker is first resolved on the first page-selected event.
	 */
	private val viewModel by inject<AnalyticsTracker>()

	companion object {
		const val initialTabPosition = 0
	}

	class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
		override fun getItemCount(): Int = 2
		/**
		 * Pages are built through newInstance so their arguments survive when the state adapter
		 * recreates them.
		 */
		override fun createFragment(position: Int): Fragment {
			return when (position) {
				0 -> PaletteListFragment.PaletteListFragmentFactory.newInstance(
					ScreenKey.FlaggedKey(false),
					true
				)
				1 -> PaletteListFragment.PaletteListFragmentFactory.newInstance(ScreenKey.FlaggedKey(true), false)
				else -> throw IllegalStateException("存在しないpositionです")
			}
		}
	}
}
