/*
 * Checks that the fragment IntentNavigator builds through belvoLix lists, in its events
 * RecyclerView, the titles of the user events the server returns for the signed-in token. It
 * checks this right after the fragment is added to a bare AppCompatActivity, and again after its
 * view is detached and reattached. Both tests then use one assertion helper.
 */
package belvolix

import androidx.appcompat.app.AppCompatActivity
import app.api.NorlaliaApi
import app.navigation.IntentNavigator
import androidx.recyclerview.widget.RecyclerView
import app.userevent.list.UserEventAdapter
import app.userevent.list.UserEventViewModel
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer

/** The Home tab's user-event catalogue, as IntentNavigator hands it: it lists the server's events. */
@RunWith(RobolectricTestRunner::class)
class BelvoLixFragmentTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun catalogueListsTheServersEvents() {
        val token = AppKoin.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = AppKoin.get<IntentNavigator>().belvoLix()
        // commitNow runs the transaction at once, so requireView in the helper finds the created
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertListsTheServersEvents(fragment, token)
    }

    @Test
    fun catalogueShowsAgainAfterItsViewIsRebuilt() {
        val token = AppKoin.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = AppKoin.get<IntentNavigator>().belvoLix()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // the view goes and comes back while the fragment lives on, as on a return from the back stack
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // Attaching after a detach builds a new view, so the helper looks up a fresh RecyclerView
        // and adapter.
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertListsTheServersEvents(fragment, token)
    }

    private fun assertListsTheServersEvents(fragment: androidx.fragment.app.Fragment, token: String) {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.events_recycler_view)!!
        // A lambda, so each call reads the adapter's list as it is then. Only UserEventViewModel
        // rows count, so other row kinds are skipped.
        val shown = { (list.adapter as UserEventAdapter).currentList.filterIsInstance<UserEventViewModel>().map { it.title } }
        AppKoin.waitUntil { shown().isNotEmpty() }
        // The expected titles come from the same API and token, so order and content must match
        // exactly.
        val expected = AppKoin.get<NorlaliaApi>().getUserEvents(token).blockingGet().data.userEvents
        assertEquals(expected.map { it.title }, shown())
    }
}
