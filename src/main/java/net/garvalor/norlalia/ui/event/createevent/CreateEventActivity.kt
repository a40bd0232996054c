/*
 * Hosts event creation as three tabs: the posting form, a guidelines web page and the account
 * status page. onCreate builds each fragment, pairs it with its tab title and hands the pairs to
 * CreateEventPagerAdapter. The tab layout is then linked to the view pager, so the tab labels come
 * from getPageTitle.
 */
package net.garvalor.norlalia.ui.event.createevent

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import org.koin.android.ext.android.inject

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityCreateEventBinding
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.common.WebViewFragment
import net.garvalor.norlalia.ui.me.warning.UserStatusFragment

class CreateEventActivity : AppCompatActivity() {

    private val settingService by inject<SettingService>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewDataBinding = DataBindingUtil.setContentView<ActivityCreateEventBinding>(this, R.layout.activity_create_event)
        viewDataBinding.backImageView.setOnClickListener { onBackPressed() }

        // The guidelines page gets a night-mode query flag only when the dark theme setting is on,
        // so the web content follows the app theme. The flag is read once, when the pairs are
        // built.
        val fragmentsAndTitles = listOf(
                Pair(CreateUserEventFragment(), getString(R.string.post_upper_case)),
                Pair(WebViewFragment.createInstance(
                        "https://norlalia.net/guidelines?noHeader=true&noTitle=true${if (settingService.darkThemeEnabled) "&isNightMode=true" else ""}"
                ), getString(R.string.guideline_upper_case)),
                Pair(UserStatusFragment(), getString(R.string.account))
        )
        viewDataBinding.viewPager.adapter =
                CreateEventPagerAdapter(fragmentsAndTitles, supportFragmentManager)
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.viewPager)
    }
}
