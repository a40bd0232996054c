package net.garvalor.norlalia.sns.search.result

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.works.WorksPresenter
import net.garvalor.norlalia.common.model.application.SearchResultTab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork
import users.UsersPresenter

/** A search from the Home tab: SearchResultActivity's three pages list works by title and by tag, and users. */
@RunWith(RobolectricTestRunner::class)
class SearchResultTest {
    @get:Rule val appServer = AppServer()

    /** The presenter a page's Compose content took from the app's Koin (kept in the fragment's store). */
    private inline fun <reified T : ViewModel> Fragment.presenter(): T? =
        viewModelStore.keys().map { viewModelStore[it] }.filterIsInstance<T>().firstOrNull()

    @Test
    fun pagesListWorksByTitleAndTagAndUsers() {
        postWork(AppKoin.signIn(), "chiyo garden", "chiyo")
        val intent = SearchResultActivity.newIntent(RuntimeEnvironment.getApplication(), "chiyo", SearchResultTab.TITLE)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        val pager = activity.binding.viewPager
        assertEquals(3, pager.adapter!!.count)
        val page = { i: Int -> activity.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:$i")!! }
        // The title page is shown and the tag page beside it is made at once; users when its tab is chosen.
        val titles = { i: Int -> page(i).presenter<WorksPresenter>()?.works?.map { it.title }.orEmpty() }
        AppKoin.waitUntil { titles(0).isNotEmpty() && titles(1).isNotEmpty() }
        assertEquals(listOf("chiyo garden"), titles(0))
        assertEquals(listOf("chiyo garden"), titles(1))
        pager.currentItem = 2
        val users = { page(2).presenter<UsersPresenter>()?.users?.map { it.user.name }.orEmpty() }
        AppKoin.waitUntil { users().isNotEmpty() }
        assertEquals(listOf("Chiyo"), users())
    }
}
