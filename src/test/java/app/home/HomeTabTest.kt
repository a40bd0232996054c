/*
 * Opens the app the way a launch does: RoutingActivity first, then RootActivity from the intent it
 * started, then the HomeFragment placed in fragment_container. The test pages the view pager and
 * reads the stored index back from AppSettings. It then types a word into the search field, fires
 * the search editor action, and checks the intent sent to SearchResultActivity. Opening Home a
 * second time shows whether the stored index is used.
 */
package app.home

import org.robolectric.RuntimeEnvironment
import android.content.Context
import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.databinding2.FragmentHomeBinding
import app.settings.AppSettings
import net.garvalor.norlalia.R
import net.garvalor.norlalia.RoutingActivity
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.sns.search.result.SearchResultActivity
import net.garvalor.norlalia.ui.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.AppServer

/**
 * The Home tab as the app opens it: three pages, the page shown is kept in AppSettings.homeTabIndex
 * and reopened, and the search field opens SearchResultActivity on the title page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule val appServer = AppServer()

    private fun openHome(): Pair<RootActivity, HomeFragment> {
        // RoutingActivity only hands over: its next started intent is what RootActivity is built
        // with.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        val root = Robolectric.buildActivity(RootActivity::class.java, shadowOf(routing).nextStartedActivity).setup().get()
        // Runs posted main-thread work so the fragment transaction is done before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        return root to root.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeFragment
    }

    @Test
    fun homeShowsThreePagesKeepsTheLastOneAndSearchesTitles() {
        val (root, home) = openHome()
        val binding: FragmentHomeBinding = home.binding!!
        assertEquals(3, binding.vpHomeContent.adapter!!.itemCount)

        binding.vpHomeContent.currentItem = 1
        // The page change is handled on the main looper, so idling first lets homeTabIndex be
        // written.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, get<AppSettings>(AppSettings::class.java).homeTabIndex)

        binding.htlSearchField.setText("lagoon")
        binding.htlSearchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = shadowOf(root).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, search.component!!.className)
        assertEquals("lagoon", search.getStringExtra("BUNDLE_KEY_SEARCH_WORD"))
        // The search word and the chosen tab travel as the extras under these keys, and the title
        // tab is the one chosen.
        assertEquals(SearchResultTab.TITLE, search.getSerializableExtra("BUNDLE_KEY_SELECTED_TAB"))

        // A new Home reopens on the page kept in the settings.
        val (_, again) = openHome()
        assertEquals(1, again.binding!!.vpHomeContent.currentItem)
    }
}
