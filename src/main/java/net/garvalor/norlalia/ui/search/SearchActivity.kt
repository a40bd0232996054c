/*
 * Shows a search screen whose toolbar SearchView launches title searches and whose list shows past
 * searched titles read from a local DAO. Submitting a query or tapping a history row writes to the
 * DAO, opens SearchResultActivity on the title tab, and rebuilds the list. setupRecyclerView is
 * the one place the adapter is built, and it reads findAll afresh each time, so any change to the
 * history is shown by calling it again. The adapter reports row taps and delete taps back to the
 * activity through SearchWorkTitleHistoryListener.
 */
package net.garvalor.norlalia.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import net.garvalor.norlalia.activities.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.service.localdata.SearchWorkTitleHistoryDao
import net.garvalor.norlalia.databinding.ActivitySearchBinding
import net.garvalor.norlalia.databinding.ViewHolderSearchWorkTitleHistoryBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.service.localdata.SearchWorkTitleHistory
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.sns.search.result.SearchResultActivity
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import org.koin.android.ext.android.inject

class SearchActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setupRecyclerView and the query listener read it, so neither may
     * run earlier.
     */
    private lateinit var binding: ActivitySearchBinding
    /**
     * Each injected dependency is resolved lazily by Koin on first access.
     */
    private val analytics: NorlaliaAnalytics by inject()
    private val searchWorkTitleHistoryDao: SearchWorkTitleHistoryDao by inject()
    private val settingService: SettingService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.logScreenEvent(Screen.Search())

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        // Read once at creation, so a change to removeAds while this screen is open shows only
        // after it is recreated.
        binding.adsView.visibility = if (settingService.removeAds) View.GONE else View.VISIBLE
        // The menu must be inflated here because the SearchView below is taken from its
        // menu_search item.
        binding.toolBar.inflateMenu(R.menu.menu_search)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(CustomItemDecoration(dp(8), 0, 0, 0, 0))
        setupRecyclerView()

        // The cast assumes the action view of menu_search is an appcompat SearchView, and any
        // other view type throws ClassCastException.
        with(binding.toolBar.menu.findItem(R.id.menu_search).actionView as SearchView) {
            // Keeps the search field expanded instead of collapsing it to an icon.
            setIconifiedByDefault(false)
            queryHint = getString(R.string.search_keyword)

            // Modify icons
            (findViewById<View>(R.id.search_button) as? ImageView)?.setImageDrawable(ContextCompat.getDrawable(this@SearchActivity, R.drawable.ic_search))
            (findViewById<View>(R.id.search_close_btn) as? ImageView)?.setImageDrawable(ContextCompat.getDrawable(this@SearchActivity, R.drawable.ic_close))

            // Modify text
            (findViewById<View>(R.id.search_src_text) as? TextView)?.let {
                it.textSize = 14f
            }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Null or empty queries are ignored, yet the method still returns true, so the
                    // SearchView runs no default submit action.
                    query?.takeIf { it.isNotEmpty() }?.let { title ->
                        // 重複削除
                        searchWorkTitleHistoryDao.deleteByTitle(title)
                        // Deleting by title before inserting with a null id and the current time
                        // keeps one row per title with its newest time, so searching "cat" twice
                        // leaves a single "cat" entry.
                        searchWorkTitleHistoryDao.insertAll(SearchWorkTitleHistory(null, title, Calendar.getInstance().time))
                        // Rebuilds the adapter so the new entry appears at once, before the result
                        // screen is opened.
                        setupRecyclerView()
                        startActivity(SearchResultActivity.newIntent(this@SearchActivity, title, SearchResultTab.TITLE))

                        // Close the keyboard
                        currentFocus?.let { view -> view.windowToken?.let { (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it, 0) } }
                    }
                    return true
                }

                // Typing does nothing, and only a submit starts a search.
                override fun onQueryTextChange(newText: String?): Boolean {
                    return true
                }
            })
        }
    }

    /**
     * Replaces the whole adapter instead of notifying changes, so each call reloads every row
     * through a synchronous findAll.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = SearchWorkTitleHistoryAdapter(
                searchWorkTitleHistories = searchWorkTitleHistoryDao.findAll(),
                listener = object : SearchWorkTitleHistoryListener {

                    // Updates the time on the existing entry and saves it with updateAll, so the
                    // title keeps a single row; the list is rebuilt after the result screen is
                    // started.
                    override fun onClickItem(searchWorkTitleHistory: SearchWorkTitleHistory) {
                        searchWorkTitleHistory.lastSearchedAt = Calendar.getInstance().time
                        searchWorkTitleHistoryDao.updateAll(searchWorkTitleHistory)

                        startActivity(SearchResultActivity.newIntent(this@SearchActivity, searchWorkTitleHistory.title, SearchResultTab.TITLE))
                        setupRecyclerView()
                    }

                    // Removes every row with this title, then rebuilds the list so the row
                    // disappears.
                    override fun onClickDeleteButton(searchWorkTitleHistory: SearchWorkTitleHistory) {
                        searchWorkTitleHistoryDao.deleteByTitle(searchWorkTitleHistory.title)
                        setupRecyclerView()
                    }
                }
            )
        }
    }

    /**
     * Holds a fixed list that it never changes, so new data needs a new adapter, which is what
     * setupRecyclerView builds.
     */
    class SearchWorkTitleHistoryAdapter(
        private val searchWorkTitleHistories: List<SearchWorkTitleHistory>,
        private val listener: SearchWorkTitleHistoryListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = searchWorkTitleHistories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchWorkTitleViewHolder {
            return SearchWorkTitleViewHolder.createViewHolder(parent)
        }

        /**
         * The cast holds because onCreateViewHolder only creates SearchWorkTitleViewHolder, and
         * the listeners are set again on each bind so a recycled holder reports its current row.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as SearchWorkTitleViewHolder).apply {
                searchWorkTitleHistories[position].let {
                    binding.titleTextView.text = it.title
                    binding.titleTextView.setOnClickListener { view ->
                        listener.onClickItem(it)
                    }
                    binding.imageView.setOnClickListener { view ->
                        listener.onClickDeleteButton(it)
                    }
                }
            }
        }

        /**
         * Wraps the row's data binding so onBindViewHolder can reach its title and image views.
         */
        class SearchWorkTitleViewHolder(val binding: ViewHolderSearchWorkTitleHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
            companion object {
                /**
                 * Inflates with attachToRoot false because RecyclerView attaches rows itself,
                 * while the parent still supplies the layout params.
                 */
                fun createViewHolder(parent: ViewGroup): SearchWorkTitleViewHolder {
                    return SearchWorkTitleViewHolder(
                        binding = DataBindingUtil.inflate<ViewHolderSearchWorkTitleHistoryBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.view_holder_search_work_title_history,
                            parent,
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * Implemented by the activity in setupRecyclerView, and the adapter calls it with the history
     * entry of the tapped row.
     */
    interface SearchWorkTitleHistoryListener {
        fun onClickItem(searchWorkTitleHistory: SearchWorkTitleHistory)
        fun onClickDeleteButton(searchWorkTitleHistory: SearchWorkTitleHistory)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so onCreate reads no arguments.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }
}
