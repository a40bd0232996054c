/*
 * Builds the home screen as a ViewPager2 of tabs: four fixed tabs, then one tab for each followed
 * tag from the application config, with tab titles bound by TabLayoutMediator. Selecting a page
 * logs a screen event. For the first three tabs it also stores the position in settings, and the
 * next view creation reopens that tab. An EventBus subscriber is registered in onViewCreated and
 * unregistered in onDestroyView. When the followed tags change, it rebuilds the tab list and diffs
 * it against the old list by title. A search action on the keyboard opens the search results.
 */
package net.garvalor.norlalia.ui.home

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.databinding.FragmentHomeBinding
import net.garvalor.norlalia.event.ChangeFollowingTags
import net.garvalor.norlalia.model.SharedApplicationModel
import net.garvalor.norlalia.model.api.FollowingTag
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.search.SearchResultActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import kotlin.math.min

class HomeFragment : Fragment(R.layout.fragment_home) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws when read outside that window, which is why onEvent checks _binding first.
     */
    private val binding: FragmentHomeBinding
        get() = _binding!!

    private val analytics: NorlaliaAnalytics by inject()
    private val sharedApplicationModel: SharedApplicationModel by inject()
    private val settingService: SettingService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus rejects registering the same subscriber twice, so this must stay paired with
        // the unregister in onDestroyView.
        EventBus.getDefault().register(this)

        _binding = FragmentHomeBinding.bind(view)

        val adapter = HomeAdapter(this).apply {
            items = getTabItems(sharedApplicationModel.applicationConfig.followingTags)
        }
        // The pager does not restore its own position; the start tab comes from settingService
        // instead.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = adapter
        // Restore the last selected tab, clamped to the tabs that exist now
        binding.viewPager.setCurrentItem(min(settingService.lastSelectedHomePosition, adapter.itemCount - 1), false)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val adapter = binding.viewPager.adapter as HomeAdapter
            tab.text = adapter.items[position].title
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions 0–3 are the fixed tabs in getTabItems order, and higher positions are
                // tag tabs. Only 0–2 are persisted, so the event tab and tag tabs are never
                // reopened at start.
                when (position) {
                    0 -> {
                        analytics.logScreenEvent(Screen.SolnoNix())
                        settingService.lastSelectedHomePosition = position
                    }
                    1 -> {
                        analytics.logScreenEvent(Screen.TrendWorks())
                        settingService.lastSelectedHomePosition = position
                    }
                    2 -> {
                        analytics.logScreenEvent(Screen.FollowingUserWorks())
                        settingService.lastSelectedHomePosition = position
                    }
                    3 -> analytics.logScreenEvent(Screen.UserEvents())
                    else -> analytics.logScreenEvent(Screen.TagWorks(adapter.items[position].title))
                }
            }
        })

        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startActivity(SearchResultActivity.createIntent(requireContext(), binding.searchEditText.text.toString()))
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs.
            false
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)

        super.onDestroyView()

        _binding = null
    }

    /**
     * This order fixes the positions that onPageSelected relies on. Tag tabs start at index 4 in
     * the given order, and an empty tag list yields exactly four tabs.
     */
    private fun getTabItems(followingTags: List<FollowingTag>): MutableList<HomeTabItem> {
        return listOf(
            HomeTabItem(getString(R.string.newest_works), HomeTabFragmentType.NEWEST_WORKS),
            HomeTabItem(getString(R.string.featured_works), HomeTabFragmentType.TREND_WORKS),
            HomeTabItem(getString(R.string.follow_works), HomeTabFragmentType.FOLLOWING_WORKS),
            HomeTabItem(getString(R.string.event), HomeTabFragmentType.EVENT_CATALOG)
        ).toMutableList().apply {
            addAll(followingTags.map {
                HomeTabItem(it.name, HomeTabFragmentType.FOLLOWING_TAG)
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeFollowingTags) {
        // Does nothing when there is no view or the pager has no HomeAdapter.
        val adapter = (_binding?.viewPager?.adapter as? HomeAdapter) ?: return

        val oldItems = adapter.items
        val newItems = getTabItems(event.followingTags)

        // The items are swapped before dispatching, so the adapter already reports the new list
        // when DiffUtil sends its inserts and removes.
        adapter.items = newItems
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            // Both identity and content are judged by title alone. For example, unfollowing one
            // tag removes only that tab, and every other tab keeps its position mapping.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition].title == newItems[newItemPosition].title

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition].title == newItems[newItemPosition].title
        }).dispatchUpdatesTo(binding.viewPager.adapter!!)
    }

    companion object {
        fun createInstance(): HomeFragment = HomeFragment()
    }
}
