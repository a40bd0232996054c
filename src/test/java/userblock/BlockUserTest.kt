/*
 * Blocks a user through the presenter of the block dialog, built with the analytics source that
 * the user's page hands that dialog, against the local API server. While the server is in
 * maintenance, OK must show exactly one error, leave the dialog open and end loading. Once the
 * server is back, OK dismisses the dialog and posts one UserBlockedOrMutedEvent for the user on
 * EventBus. The blocked-users presenter then lists that user, with no error.
 */
package userblock

import app.api.NorlaliaApi
import app.elvizo.BlockedUserItem
import blockedusers.BlockedUsersPresenter
import blockedusers.BlockedUsersView
import blockedusers.BlockedUsersViewModel
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pagination.UserBlockedOrMutedEvent
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.userPageDialogSource

/** Blocking a user from the block dialog of their page, then finding them under blocked users. */
@RunWith(RobolectricTestRunner::class)
class BlockUserTest {
    @get:Rule val appServer = AppServer()
    /**
     * Read through a getter because AppServer sets server in its before step, after this class's
     * fields have been initialised.
     */
    private val server get() = appServer.server
    /**
     * Shared by both views in the test; it is cleared between the failed and successful block so
     * the last check sees only the blocked list's errors.
     */
    private val errors = mutableListOf<String>()

    /**
     * An EventBus subscriber that keeps each hidden user's id in arrival order, so a duplicate
     * event would show up as a repeated id.
     */
    class HiddenUsers {
        val ids = mutableListOf<Int>()

        @Subscribe
        fun onEvent(event: UserBlockedOrMutedEvent) {
            ids += event.userId
        }
    }

    @Test
    fun failedBlockKeepsTheDialogOpenThenABlockedUserIsListed() {
        AppKoin.signIn()
        val other = AppKoin.get<NorlaliaApi>().createUser("other").blockingGet().data.user
        val state = UserBlockState()
        var dismissed = false
        // As the user page's block item opens the dialog.
        val dialog = AppKoin.get<UserBlockPresenter>(userPageDialogSource(other) { showUserIcon(other) }, other, state)
        dialog.view = object : UserBlockView {
            override fun showError(message: String) { errors += message }
            override fun dismiss() { dismissed = true }
        }
        assertEquals(other.name, state.userName.value)
        // With maintenance on, the block request is expected to fail and reach showError.
        server.setMaintenance(true)
        dialog.onClickOk()
        AppKoin.waitUntil { errors.isNotEmpty() }
        assertFalse(dismissed)
        assertEquals(1, errors.size)
        assertFalse(state.loading.value)

        server.setMaintenance(false)
        errors.clear()
        // The subscriber is registered only around the second OK, so only the event from the
        // successful block is counted.
        val hidden = HiddenUsers().also { EventBus.getDefault().register(it) }
        dialog.onClickOk()
        AppKoin.waitUntil { dismissed }
        EventBus.getDefault().unregister(hidden)
        assertTrue(dismissed)
        assertFalse(state.loading.value)
        // Every open list that shows the user's content is told to drop it.
        assertEquals(listOf(other.id), hidden.ids)

        val list = BlockedUsersViewModel()
        val blocked = AppKoin.get<BlockedUsersPresenter>(object : BlockedUsersView {
            override fun showError(message: String) { errors += message }
        }, list)
        blocked.loadBlockedUsers()
        // The load is over once infoState leaves LoadingState, whether or not it succeeded; the
        // next assertions tell which.
        AppKoin.waitUntil { list.infoState.value != InfoView.InfoState.LoadingState }
        assertEquals(listOf(other.id), list.users.value!!.filterIsInstance<BlockedUserItem>().map { it.userId })
        assertTrue(errors.isEmpty())
    }
}
