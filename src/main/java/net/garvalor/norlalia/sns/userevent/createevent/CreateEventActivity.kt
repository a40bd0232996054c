package net.garvalor.norlalia.sns.userevent.createevent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.TabPagerBinding
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import app.settings.AppSettings
import app.recommend.UserStatusFragment
import createuserevent.CreateUserEventFragment
import createuserevent.TabPagerAdapter
import web.GuidelinesFragment

/**
 * Three tabs in this order: the event post form, the guidelines page and the account status.
 */
class CreateEventActivity : AppCompatActivity() {

    // Utils
    private val settings: AppSettings by inject()

    /**
     * A getter, so the theme is read each time. With dark theme the URL ends in
     * "&noTitle=true&isNightMode=true".
     */
    private val url get() =
            "https://app.example/guidelines?noHeader=true&noTitle=true" +
                    if (settings.isDarkThemeEnabled) "&isNightMode=true" else ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<TabPagerBinding>(this, R.layout.activity_create_event)

        binding.imageView.setOnClickListener { finish() }

        val tabElements = arrayOf(
            CreateUserEventFragment() to getString(R.string.post_upper_case),
            GuidelinesFragment().apply {
                arguments = Bundle().apply {
                    putString("BUNDLE_KEY_URL", url)
                }
            } to getString(R.string.guideline_upper_case),
            UserStatusFragment() to getString(R.string.account)
        ).toList()

        // Tabs
        val pagerAdapter = TabPagerAdapter(supportFragmentManager, tabElements)
        with(binding) {
            viewPager.adapter = pagerAdapter
            // The adapter is set first, because setupWithViewPager builds the tabs from it.
            tabLayout.setupWithViewPager(viewPager)
        }
    }
}
