/*
 * Hosts a three-page home screen: a ViewPager2 filled by HomePagerAdapter and linked to the tab
 * layout. PageChangeListener saves the selected page to AppSettings.homeTabIndex, and the next
 * view creation reopens that page. The binding is held only between onViewCreated and
 * onDestroyView.
 */
package app.home

import android.view.View
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.databinding2.FragmentHomeBinding
import app.navigation.IntentNavigator
import app.settings.AppSettings
import com.google.android.material.tabs.TabLayoutMediator
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject

class HomeFragment : Fragment(R.layout.fragment_home) {

    companion object {
        const val DEFAULT_TAB = 0
    }

    var binding: FragmentHomeBinding? = null

    val navigator: IntentNavigator by inject()

    val tabState: AppSettings by inject()

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentHomeBinding.bind(view).apply {
            vpHomeContent.adapter = HomePagerAdapter(this@HomeFragment)
            // Because the pager does not save its own state, the starting page comes only from the
            // stored index.
            vpHomeContent.isSaveEnabled = false
            // The index is capped at the last tab, so a stored 5 opens page 2.
            val defaultIndex = tabState.homeTabIndex.coerceAtMost(2)
            vpHomeContent.setCurrentItem(defaultIndex, false)
            TabLayoutMediator(htlHomeTab, vpHomeContent) { tab, position ->
                tab.text = when (position) {
                    0 -> "フォロー"
                    1 -> "新着"
                    2 -> "検索"
                    else -> throw IllegalArgumentException("存在しないindexです")
                }
            }.attach()
            // This is registered after setCurrentItem, so the restore is not written back through
            // the listener.
            val callback = PageChangeListener(this@HomeFragment)
            vpHomeContent.registerOnPageChangeCallback(callback)
            htlSearchField.setOnEditorActionListener(SearchEditorActionListener(this@HomeFragment))
        }
    }
}
