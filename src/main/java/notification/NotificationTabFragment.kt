/*
 * Builds the notification screen shell. It records a screen view, sets up the toolbar menu and
 * title, and fills a view pager from NotificationPagerAdapter. TabLayoutMediator labels the tabs,
 * with position 0 labelled as all notifications and every other position as thread notifications.
 */
package notification

import analytics.Action
import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding2.TabPagerBaseBinding
import net.garvalor.norlalia.R
import net.garvalor.norlalia.sns.notification.settings.NotificationSettingsActivity
import org.koin.android.ext.android.inject

class NotificationTabFragment : Fragment(R.layout.fragment_tab) {

    private val analytics: AnalyticsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.trackScreen(Action.Action70())

        // The !! assumes that fragment_tab is a data-binding layout, because bind returns null
        // otherwise.
        val binding = DataBindingUtil.bind<TabPagerBaseBinding>(view)!!
        binding.toolbar.inflateMenu(R.menu.menu_notifications)
        // The toolbar menu opens the push notification settings.
        binding.toolbar.setOnMenuItemClickListener {
            // Any menu item opens the settings screen, since the item id is not checked.
            startActivity(Intent(requireContext(), NotificationSettingsActivity::class.java))
            true
        }
        binding.titleText.setText(R.string.notifications)

        val tabAdapter = NotificationPagerAdapter(this)
        binding.viewPager.adapter = tabAdapter

        // tab viewとviewpagerの対応付を行う。
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.all else R.string.thread_notifications)
        }.attach()
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
