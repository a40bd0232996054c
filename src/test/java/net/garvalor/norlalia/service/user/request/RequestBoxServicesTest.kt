/*
 * Signs in, opens the user's request box and has a second user send a request through the API. It
 * then fetches open requests, completes the one received, and checks it moves from the open list
 * to the completed list. The boolean given to get picks which GetRequestsService list is read:
 * false gives open requests and true gives completed ones, as the last two checks show.
 */
package net.garvalor.norlalia.service.user.request

import app.api.NorlaliaApi
import net.garvalor.norlalia.model.PagingKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer

/** The "ui" generation's request-box services from the app's Koin (serviceModule): open the box, list a received request, complete it. */
@RunWith(RobolectricTestRunner::class)
class RequestBoxServicesTest {
    @get:Rule val appServer = AppServer()
    /**
     * A getter, so each read goes to the rule's current server rather than one captured when the
     * test class was built.
     */
    private val server get() = appServer.server

    @Test
    fun receivedRequestIsListedThenCompleted() {
        val me = AppKoin.signIn()
        assertTrue(AppKoin.await(AppKoin.get<EditRequestBoxIsOpenedService>().execute(true)).isOpened)
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("fan").blockingGet()
        api.sendUserRequest("fan", server.userIdOf(me), "draw a cat").blockingAwait()

        val open = AppKoin.await(AppKoin.get<GetRequestsService>(false).execute(PagingKey.empty())).first
        assertEquals(listOf("draw a cat"), open.map { it.text })
        assertTrue(AppKoin.await(AppKoin.get<CompleteRequestService>(false).execute(open[0].id)).isCompleted)
        assertEquals(listOf(open[0].id), AppKoin.await(AppKoin.get<GetRequestsService>(true).execute(PagingKey.empty())).first.map { it.id })
        assertTrue(AppKoin.await(AppKoin.get<GetRequestsService>(false).execute(PagingKey.empty())).first.isEmpty())
    }
}
