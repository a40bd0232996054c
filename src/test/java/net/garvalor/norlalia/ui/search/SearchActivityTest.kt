/*
 * Drives SearchActivity with a Koin context reset by the KoinReset rule and no server. The
 * toolbar's SearchView submits the same title twice, and the started intent must open
 * SearchResultActivity on the TITLE tab with that word. The title history DAO must then hold the
 * title once. A second SearchActivity then lists the history, and tapping the row starts a new
 * search with the same word, so the history is seen across activity instances.
 */
package net.garvalor.norlalia.ui.search

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.service.localdata.SearchWorkTitleHistoryDao
import net.garvalor.norlalia.sns.search.result.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.KoinReset

/** Typing a title in the search screen and submitting it opens the title results and keeps the title once in the history, shown when the screen opens again. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * The rule gives each test a reset Koin context, so the DAO and the activity share the same
     * fresh objects.
     */
    @get:Rule val koinReset = KoinReset()

    @Test
    fun submittedTitleOpensResultsAndIsKeptOnce() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The SearchView is the action view of the toolbar's search menu item, so the query goes
        // through the same path as the screen's own input.
        val searchView = activity.findViewById<Toolbar>(R.id.tool_bar)!!.menu.findItem(R.id.menu_search).actionView as SearchView
        // Passing true as the second argument submits the query, not just sets the text.
        searchView.setQuery("chiyo", true)
        // A second submission of the same title checks de-duplication: the history assertion below
        // expects one entry, not two.
        searchView.setQuery("chiyo", true)

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, opened.component!!.className)
        assertEquals("chiyo", opened.getStringExtra("BUNDLE_KEY_SEARCH_WORD"))
        // The tab is read as a serializable extra and must be the TITLE value of SearchResultTab.
        assertEquals(SearchResultTab.TITLE, opened.getSerializableExtra("BUNDLE_KEY_SELECTED_TAB"))
        // The history is read straight from the DAO, so the check does not depend on the screen's
        // list.
        assertEquals(listOf("chiyo"), AppKoin.get<SearchWorkTitleHistoryDao>().findAll().map { it.title })

        // Opened again, the screen shows the kept title, and a tap on it searches it again.
        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // This list belongs to the new instance, so anything it shows was read back from stored
        // history.
        val list = again.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Measuring and laying out the list creates the view holders, so position 0 can be found.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 0 is expected to be the only history entry, the one title kept above.
        val title = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title_text_view)!!
        assertEquals("chiyo", title.text.toString())
        title.performClick()
        // The tap must start a search carrying the kept word, read from the second activity's
        // started intents.
        assertEquals("chiyo", shadowOf(again).nextStartedActivity.getStringExtra("BUNDLE_KEY_SEARCH_WORD"))
    }
}
