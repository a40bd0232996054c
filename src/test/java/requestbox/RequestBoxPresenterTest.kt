/*
 * Builds RequestBoxPresenter instances from Koin with a recording listener and runs them against
 * the local API server. setUp seeds the server with one request from a second user. The load
 * helper calls a presenter method and then polls isLoading, so each assertion sees a finished
 * load, and rows keeps only the request rows of the view model's list. One test moves a request
 * between the open and completed presenters by delivering events by hand. A second test drives the
 * real management activity for paging, and a third switches on server maintenance to force an
 * error row.
 */
package requestbox

import androidx.recyclerview.widget.RecyclerView
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.sns.request.requests.RequestBoxRequestManagementActivity
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer

/** The request box lists against the local API server: a sent request is listed, completed and deleted. */
@RunWith(RobolectricTestRunner::class)
class RequestBoxPresenterTest {
    @get:Rule val appServer = AppServer()
    private val server get() = appServer.server
    /**
     * Every presenter this class builds shares this list, so the last check covers errors from all
     * of them.
     */
    private val shownErrors = mutableListOf<String>()

    @Before
    fun setUp() {
        val token = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        // A second user, "sender", is made so the request comes from someone other than the
        // signed-in user.
        api.createUser("sender").blockingGet()
        // The signed-in user's box is opened before anything is sent to it.
        api.editRequestBoxIsOpened(token, true).blockingGet()
        api.sendUserRequest("sender", AppKoin.get<AuthRepository>().getCurrentUser().id, "draw a cat").blockingAwait()
    }

    private fun presenter(showCompleted: Boolean): RequestBoxPresenter = AppKoin.get(showCompleted, object : RequestBoxListener {
        override fun showErrorMessage(message: String) { shownErrors += message }
        override fun openUserProfile(user: NorlaliaUser) {}
        override fun blockUser(user: NorlaliaUser) {}
        override fun muteUser(user: NorlaliaUser) {}
        override fun showRequestMenu(viewModel: RequestBoxRequestViewModel) {}
    }, RequestBoxRequestsState())

    /**
     * orEmpty turns a null list into an empty one, and filterIsInstance drops info rows such as
     * the end or error row.
     */
    private fun RequestBoxPresenter.rows() = viewModel.requests.value.orEmpty().filterIsInstance<RequestBoxRequestViewModel>()

    private fun RequestBoxPresenter.load(action: RequestBoxPresenter.() -> Unit) {
        action()
        // Polling isLoading lets the async fetch finish before the caller asserts.
        AppKoin.waitUntil { !isLoading }
    }

    @Test
    fun sentRequestIsListedCompletedAndDeleted() {
        val open = presenter(showCompleted = false)
        open.load { fetchRequests() }
        assertEquals(listOf("draw a cat"), open.rows().map { it.text })
        // The last page ends with an end row.
        assertTrue(open.viewModel.requests.value!!.last() is InfoViewItem)

        // Completing goes through the complete source and the event both lists receive.
        val completed = presenter(showCompleted = true)
        // fetchPage is handed the row's requestId, and await blocks until the request it yields
        // arrives.
        val request = AppKoin.await(open.repository.fetchPage(open.rows().single().requestId))
        assertTrue(request.isCompleted)
        // The event is handed to both presenters directly: the open list must drop the request and
        // the completed list must add it.
        open.onEvent(RequestBoxCompleteEvent(request))
        completed.onEvent(RequestBoxCompleteEvent(request))
        assertTrue(open.rows().isEmpty())
        assertEquals(listOf(request.id), completed.rows().map { it.requestId })

        // The completed list, read again from the server, holds it; deleting drops it there too.
        completed.load { refresh() }
        // deleteRequest runs asynchronously, so the wait below watches for the rows to empty.
        completed.deleteRequest(completed.rows().single())
        AppKoin.waitUntil { completed.rows().isEmpty() }
        assertTrue(completed.rows().isEmpty())
        // A second refresh from the server shows the delete was kept there, not only in the
        // presenter.
        completed.load { refresh() }
        assertTrue(completed.rows().isEmpty())
        assertTrue(shownErrors.isEmpty())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val api = AppKoin.get<NorlaliaApi>()
        // With the one from setUp this makes 25 requests, so a first page of 20 leaves 5 for the
        // next page.
        repeat(24) { api.sendUserRequest("sender", AppKoin.get<AuthRepository>().getCurrentUser().id, "request $it").blockingAwait() }
        val activity = Robolectric.buildActivity(RequestBoxRequestManagementActivity::class.java).setup().get()
        // This is a lambda because the fragment may not be added yet right after setup, and
        // firstOrNull gives null until it is.
        val fragment = { activity.supportFragmentManager.fragments.filterIsInstance<RequestBoxFragment>().firstOrNull() }
        AppKoin.waitUntil { fragment()?.presenter?.requests?.size == 20 && !fragment()!!.presenter.isLoading }
        val list = fragment()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Scrolling to position 19, the last row of the first page, is what the wait below expects
        // to bring in the next page.
        list.scrollToPosition(19)
        AppKoin.waitUntil { fragment()!!.presenter.requests.size == 25 }
        assertEquals(25, fragment()!!.presenter.requests.size)
    }

    @Test
    fun failedLoadEndsInAnErrorRowAndRetrySucceeds() {
        // Maintenance is on before the presenter exists, so its very first fetch fails.
        server.setMaintenance(true)
        val open = presenter(showCompleted = false)
        open.load { fetchRequests() }
        // single() also asserts that the failed load left no request rows, only the one info row.
        val info = open.viewModel.requests.value!!.single() as InfoViewItem
        assertTrue(info.infoViewType.value is InfoView.InfoState.Error)
        assertFalse(open.isLoading)
        server.setMaintenance(false)
        // loadRequests after maintenance ends is the retry, and it yields the one request from
        // setUp.
        open.load { loadRequests() }
        assertEquals(1, open.rows().size)
    }
}
