/*
 * Shows the results for one search word in swipeable tabs and is opened through an intent from
 * createIntent. onCreate reads the word and the starting tab from the intent extras, logs a screen
 * event and hides ads when the setting asks for that. It then attaches the adapter, tab layout and
 * page listener before moving to the chosen tab. Selecting the title tab logs a further analytics
 * event, and onDestroy removes the listener.
 */
package net.garvalor.norlalia.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.databinding.ActivitySearchResultBinding
import net.garvalor.norlalia.service.SettingService
import org.koin.android.ext.android.inject

class SearchResultActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Read from the intent on first use, and 0 (the title tab) when the extra is missing.
     */
    private val selectedTabIndex: Int by lazy { intent.getIntExtra(BUNDLE_KEY_SELECTED_TAB_INDEX, 0) }

    private lateinit var searchWord: String
    private lateinit var binding: ActivitySearchResultBinding
    private val analytics: NorlaliaAnalytics by inject()
    private val settingService: SettingService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result)

        // The !! throws if the word extra is absent, so callers must start this activity through
        // createIntent.
        searchWord = intent.getStringExtra(BUNDLE_KEY_SEARCH_WORD)!!
        analytics.logScreenEvent(Screen.SearchResult(searchWord))

        binding.titleTextView.text = searchWord
        binding.adsView.visibility = if (settingService.removeAds) View.GONE else View.VISIBLE
        binding.backImageView.setOnClickListener { onBackPressed() }

        binding.viewPager.apply {
            adapter = SearchAdapter(this@SearchResultActivity, supportFragmentManager, searchWord)
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(this)
        // The listener is already attached, so moving to a different tab here reaches
        // onPageSelected just as a swipe would.
        binding.viewPager.currentItem = selectedTabIndex
    }

    override fun onDestroy() {
        // Removed before super so the destroyed activity gets no more page callbacks.
        binding.viewPager.removeOnPageChangeListener(this)
        super.onDestroy()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Only position 0 is logged, and the tag and user tabs do nothing here.
        when (position) {
            TAB_INDEX_TITLE -> analytics.logScreenEvent(Screen.SearchResultTitle(searchWord))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    companion object {
        private const val BUNDLE_KEY_SEARCH_WORD = "BUNDLE_KEY_SEARCH_WORD"
        private const val BUNDLE_KEY_SELECTED_TAB_INDEX = "BUNDLE_KEY_SELECTED_TAB_INDEX"
        const val TAB_INDEX_TITLE = 0
        const val TAB_INDEX_TAG = 1

        /**
         * tabIndex follows SearchAdapter's page order, for example TAB_INDEX_TAG (1) opens on the
         * tag results.
         */
        fun createIntent(context: Context, searchWord: String, tabIndex: Int = TAB_INDEX_TITLE) =
            Intent(context, SearchResultActivity::class.java).apply {
                putExtra(BUNDLE_KEY_SEARCH_WORD, searchWord)
                putExtra(BUNDLE_KEY_SELECTED_TAB_INDEX, tabIndex)
            }
    }
}
