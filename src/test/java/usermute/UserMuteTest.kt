/*
 * Mutes users and unmutes them from the muted-users list of TalteDexActivity, against the local
 * API server. The first test mutes through the presenter of the mute dialog, then checks the list
 * and unmutes through the adapter's onPageChanged. The second mutes two users directly and taps
 * the first row's button twice, checking that the row left after the first unmute unmutes its own
 * user. The third taps the button while the server is in maintenance and checks that it can still
 * be used.
 */
package usermute

import app.api.NorlaliaApi
import app.taltedex.TalteDexAdapter
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.sns.me.blockedormutedusers.taltedex.TalteDexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.userPageDialogSource
import app.elvizo.BlockedUserItem
import app.elvizo.BlockedUserViewHolder

/** Muting a user from the mute dialog of their page lists them on the muted-users screen (TalteDexActivity), whose button unmutes them. */
@RunWith(RobolectricTestRunner::class)
class UserMuteTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun mutedUserIsListedAndUnmuted() {
        val me = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        val other = api.createUser("other").blockingGet().data.user
        val state = UserMuteViewModel()
        var dismissed = false
        // The presenter is built from the source the user page hands its mute dialog, opened
        // through showUserHeader; the view is set before onClickOk so the dismissal can be
        // recorded.
        AppKoin.get<UserMutePresenter>(userPageDialogSource(other) { showUserHeader(other) }, other, state).apply {
            view = object : UserMuteView { override fun dismiss() { dismissed = true }
                override fun showMessage(message: String) {} }
            onClickOk()
        }
        AppKoin.waitUntil { dismissed }
        assertTrue(dismissed)

        val activity = Robolectric.buildActivity(TalteDexActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as TalteDexAdapter
        // The muted user ids currently shown, read from the adapter's submitted list, leaving out
        // items of other types.
        val listed = { adapter.currentList.filterIsInstance<BlockedUserItem>().map { it.userId } }
        AppKoin.waitUntil { listed().isNotEmpty() }
        assertEquals(listOf(other.id), listed())
        // The adapter is given the muted user's id; afterwards both the screen's list and the
        // server's muted list must be empty.
        adapter.onPageChanged(other.id)
        AppKoin.waitUntil { listed().isEmpty() }
        assertTrue(listed().isEmpty())
        assertTrue(api.getTalteDex(me).blockingGet().data.users.isEmpty())
    }

    // Of two muted users, the one left in the first row after the other's unmute is unmuted by that row's button.
    @Test
    fun theRowLeftAfterAnUnmuteUnmutesItsOwnUser() {
        val me = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        // Both users are created and muted directly through the API, before the screen opens.
        listOf("first", "second").forEach { api.muteUser(me, api.createUser(it).blockingGet().data.user.id).blockingAwait() }
        val list = Robolectric.buildActivity(TalteDexActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)!!
        val listed = { (list.adapter as TalteDexAdapter).currentList.filterIsInstance<BlockedUserItem>() }
        // The wait also needs a view holder at position 0, since the rows are laid out only after
        // the data arrives.
        AppKoin.waitUntil { listed().size == 2 && list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as BlockedUserViewHolder).binding.primaryButton.performClick()
        // Waiting until no adapter updates are pending means position 0 now holds the remaining
        // user's row and not the removed one.
        AppKoin.waitUntil { listed().size == 1 && !list.hasPendingAdapterUpdates() }
        val left = listed().single().userId
        (list.findViewHolderForAdapterPosition(0) as BlockedUserViewHolder).binding.primaryButton.performClick()
        AppKoin.waitUntil { listed().isEmpty() }
        // The message names the user left in the row, so a failure shows whose unmute did not
        // reach the server.
        assertTrue("user $left is unmuted", api.getTalteDex(me).blockingGet().data.users.isEmpty())
    }

    // When the unmute request fails, the row's unmute button can be tapped again.
    @Test
    fun aFailedUnmuteLeavesTheButtonUsable() {
        val me = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.muteUser(me, api.createUser("other").blockingGet().data.user.id).blockingAwait()
        val list = Robolectric.buildActivity(TalteDexActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)!!
        AppKoin.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0) as BlockedUserViewHolder
        // With maintenance on, the unmute request is expected to fail.
        appServer.server.setMaintenance(true)
        row.binding.primaryButton.performClick()
        // After the failure, the row's view model is expected to read as muted again.
        AppKoin.waitUntil { row.binding.viewModel!!.isBlocked.value == true }
        // Pending bindings are applied so the button's enabled state reflects the view model
        // before it is read.
        row.binding.executePendingBindings()
        assertTrue(row.binding.primaryButton.isEnabled)
    }
}
