package notification

import analytics.Action
import analytics.AnalyticsTracker
import android.view.View
import androidx.activity.u_2
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.callbacks.MultiActionCallback
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding2.TabPagerBaseBinding
import net.garvalor.norlalia.R

/**
 * Hosts the notification pager. The pager adapter is assigned before TabLayoutMediator is set up,
 * because the mediator reads the pager's adapter to build the tabs.
 */
class NotificationTabFragment : Fragment(R.layout.fragment_tab) {

    private val analytics: AnalyticsTracker by lazy { u_2.y(this).a(null, AnalyticsTracker::class, null) }

    override fun j1(view: View) {
        analytics.trackScreen(Action.NotificationsScreenView())

        val binding = ViewDataBinding.d(R.layout.fragment_tab, view, null) as TabPagerBaseBinding
        binding.toolbar.k(R.menu.menu_notifications)
        binding.toolbar.setOnMenuItemClickListener(MultiActionCallback(this, 9))
        binding.titleText.setText(R.string.notifications)

        val tabAdapter = NotificationPagerAdapter(this)
        binding.viewPager.adapter = tabAdapter

        // tab viewとviewpagerの対応付を行う。
        val tabConfig = com.applovin.exoplayer2.a.n_2(5, binding, this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, tabConfig).a()
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
