/*
 * Builds a three-tab screen for creating a user event: a post form, a guidelines web page and an
 * account status page. The tabs are paged with a ViewPager linked to a TabLayout, and the back
 * image finishes the activity.
 */
package net.garvalor.norlalia.sns.userevent.createevent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import app.settings.AppSettings
import net.garvalor.norlalia.ui.me.warning.UserStatusFragment
import createuserevent.CreateUserEventFragment
import createuserevent.TabPagerAdapter
import web.GuidelinesFragment

class CreateEventActivity : AppCompatActivity() {

    // Utils
    private val settings: AppSettings by inject()

    /**
     * Computed on each access. When dark theme is enabled in settings, isNightMode=true is
     * appended; otherwise the base URL is used as is.
     */
    private val url get() =
            "https://app.example/guidelines?noHeader=true&noTitle=true" +
                    if (settings.isDarkThemeEnabled) "&isNightMode=true" else ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_event)

        findViewById<ImageView>(R.id.back_image_view)!!.setOnClickListener { finish() }

        // Each pair couples a fragment with its tab title, and this list order is the order handed
        // to TabPagerAdapter.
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
        val viewPager = findViewById<ViewPager>(R.id.view_pager)!!
        viewPager.adapter = pagerAdapter
        findViewById<TabLayout>(R.id.tab_layout)!!.setupWithViewPager(viewPager)
    }
}
