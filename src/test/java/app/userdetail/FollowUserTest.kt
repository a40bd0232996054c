/*
 * Follows and unfollows another user and checks the counts on both users' pages as the server
 * reports them. The page helper builds a UserDetailPresenter through Koin with a view that ignores
 * every call except showTabCounts and showErrorResource. Either of those marks the load finished,
 * and the helper waits for it. Each count check builds a fresh page, so the values come from the
 * server and not from the page that did the follow. Counts are compared as strings because the
 * view model exposes them as text.
 */
package app.userdetail

import analytics.NorlaliaSource
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.user.UserTabCountInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer

/** Following a user from their page changes their follower count and my followed count. */
@RunWith(RobolectricTestRunner::class)
class FollowUserTest {
    @get:Rule val appServer = AppServer()

    /** The page of [user] as the signed-in user sees it, loaded from the server. */
    private fun page(user: NorlaliaUser): UserDetailPresenter {
        // Set by either callback, so an error also ends the wait; the count asserts then fail
        // instead of the wait hanging.
        var loaded = false
        val view = object : UserDetailView {
            override fun showUserProfile(user: NorlaliaUser) {}
            override fun showTitle(text: String) {}
            override fun showMessage(message: String) {}
            override fun showCount(count: Int) {}
            override fun showFollowingCount(count: Int) {}
            override fun showUserIcon(user: NorlaliaUser) {}
            override fun showUserHeader(user: NorlaliaUser) {}
            override fun showErrorResource(resourceId: Int) { loaded = true }
            override fun finish() {}
            override fun showTabPosition(position: Int) {}
            override fun showTabCounts(counts: UserTabCountInfo) { loaded = true }
        }
        // Starts the load and returns only after it has ended.
        return AppKoin.get<UserDetailPresenter>(view, UserDetailViewModel(), user, NorlaliaSource(null, 15)).also {
            it.loadUserDetails()
            AppKoin.waitUntil { loaded }
        }
    }

    @Test
    fun followAndUnfollowChangeBothCounts() {
        AppKoin.signIn()
        val me = AppKoin.get<AuthRepository>().getCurrentUser()
        val other = AppKoin.get<NorlaliaApi>().createUser("other").blockingGet().data.user
        val theirs = page(other)
        // A newly created user starts with no followers.
        assertEquals("0", theirs.viewModel.followerCount.value)
        // Another user's page offers no edit button.
        assertFalse(theirs.viewModel.editProfileTextViewVisibility.value!!)

        // Calling setFollowed with true on the other user's page follows them as the signed-in
        // user.
        AppKoin.await(theirs.followUpdater.setFollowed(other.id, true))
        assertEquals("1", page(other).viewModel.followerCount.value)
        assertEquals("1", page(me).viewModel.followedCount.value)

        // Calling it with false undoes the follow, so both counts go back to 0.
        AppKoin.await(theirs.followUpdater.setFollowed(other.id, false))
        assertEquals("0", page(other).viewModel.followerCount.value)
        assertEquals("0", page(me).viewModel.followedCount.value)
    }
}
