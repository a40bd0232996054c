/*
 * Shows search results for one word as a tabbed pager. The word and the starting tab travel as
 * intent extras written by newIntent and are read lazily on first use. They then feed the title,
 * the pager adapter and analytics screen events. onCreate must set the binding before any other
 * member touches it. The activity registers itself as the pager's page listener and removes itself
 * in onDestroy; only selecting page 0 logs a further event.
 */
package net.garvalor.norlalia.sns.search.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import analytics.Action
import analytics.AnalyticsTracker
import app.databinding2.TabbedPagerBinding
import app.search.SearchPagerAdapter
import app.settings.AppSettings
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.SearchResultTab
import org.koin.android.ext.android.inject

class SearchResultActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {

    companion object {
        /**
         * The extra keys must match the ones read by the lazy properties below, and the tab is
         * read back with getSerializableExtra, so it travels as a Serializable extra.
         */
        fun newIntent(context: Context, searchWord: String, selectedTab: SearchResultTab): Intent =
            Intent(context, SearchResultActivity::class.java).apply {
                putExtra("BUNDLE_KEY_SEARCH_WORD", searchWord)
                putExtra("BUNDLE_KEY_SELECTED_TAB", selectedTab)
            }
    }

    lateinit var binding: TabbedPagerBinding

    private val searchWord: String by lazy {
        // Throws if the activity was started without this extra, for example not through
        // newIntent.
        intent.getStringExtra("BUNDLE_KEY_SEARCH_WORD")!!
    }
    private val selectedTab: SearchResultTab by lazy {
        // The cast to a non-null type throws if the extra is absent.
        intent.getSerializableExtra("BUNDLE_KEY_SELECTED_TAB") as SearchResultTab
    }

    private val analytics: AnalyticsTracker by inject()
    private val settings: AppSettings by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result)

        // Action
        analytics.trackScreen(Action.Action18(searchWord))

        // Title
        binding.titleTextView.text = searchWord

        // Ad
        binding.adsView.visibility = if (settings.isAdFree) View.GONE else View.VISIBLE

        // Click Events
        binding.backImageView.setOnClickListener { onBackPressed() }

        // Init View
        binding.viewPager.adapter = SearchPagerAdapter(this, supportFragmentManager, searchWord)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(this)
        // The listener is registered first, so moving to the requested tab here can already reach
        // onPageSelected.
        binding.viewPager.currentItem = selectedTab.index
    }

    override fun onDestroy() {
        // Detaches the activity so the pager keeps no reference to it after destruction.
        binding.viewPager.removeOnPageChangeListener(this)
        super.onDestroy()
    }

    // ---------------------------------------- ViewPager.OnPageChangeListener

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Positions follow the adapter's page order; only position 0 logs an event, and every
        // other position is ignored.
        when (position) {
            0 -> analytics.trackScreen(Action.Action19(searchWord))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
