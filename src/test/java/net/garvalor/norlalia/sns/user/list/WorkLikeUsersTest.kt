/*
 * Checks the users list as UsersActivity shows it for each kind of list: a work's likers, and a
 * user's followers and followed users. Each case builds a UsersActivity intent with the list kind,
 * an analytics Action and a NavTarget, and reads back the ids the list loads. listed() finds the
 * UsersFragment and its UsersPresenter and waits for a non-empty list. The data is set up through
 * NorlaliaApi against the AppServer rule's server before each list is opened.
 */
package net.garvalor.norlalia.sns.user.list

import analytics.Action
import android.content.Intent
import app.api.NorlaliaApi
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
import users.NavTarget
import users.UsersFragment
import users.UsersPresenter

/** UsersActivity as the screens open it: a work's likers, and a user's followers and followed users. */
@RunWith(RobolectricTestRunner::class)
class WorkLikeUsersTest {
    @get:Rule val appServer = AppServer()

    /** The ids of the users the list shows once loaded. */
    private fun listed(intent: Intent): List<Int> {
        val activity = Robolectric.buildActivity(UsersActivity::class.java, intent).setup().get()
        // single() requires exactly one UsersFragment in the activity.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<UsersFragment>().single()
        // The presenter is looked up afresh on each call from the fragment's ViewModelStore,
        // because it may not exist right after setup; filterIsInstance picks it out among the
        // store's other view models.
        val presenter = { fragment.viewModelStore.keys().map { fragment.viewModelStore[it] }.filterIsInstance<UsersPresenter>().firstOrNull() }
        // Gives an empty list until the presenter exists and has loaded users, so the wait below
        // ends only once ids are shown; a list that loads empty never satisfies it.
        val users = { presenter()?.users?.map { it.user.id }.orEmpty() }
        AppKoin.waitUntil { users().isNotEmpty() }
        return users()
    }

    @Test
    fun likersOfALikedWorkAreListed() {
        val token = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("author").blockingGet()
        // The work belongs to "author", so the signed-in user's like is the only one on it.
        val workId = postWork("author", "liked", "cat")
        api.likeWork(token, workId).blockingGet()
        val intent = UsersActivity.createIntent(RuntimeEnvironment.getApplication(), "likers", Action.Action11(workId), NavTarget.TimelineScreen(workId))
        // userIdOf maps the sign-in token to its user id on the server, the only expected liker.
        assertEquals(listOf(appServer.server.userIdOf(token)), listed(intent))
    }

    @Test
    fun followersAndFollowedUsersAreListedForEachKind() {
        val token = AppKoin.signIn()
        // The signed-in user's id, whose page the followers and followed lists are opened for.
        val me = appServer.server.userIdOf(token)
        val api = AppKoin.get<NorlaliaApi>()
        val fan = api.createUser("fan").blockingGet().data.user.id
        val star = api.createUser("star").blockingGet().data.user.id
        api.followUser("fan", me).blockingGet()
        api.followUser(token, star).blockingGet()
        val app = RuntimeEnvironment.getApplication()
        // As my page's header opens them.
        assertEquals(listOf(fan), listed(UsersActivity.createIntent(app, "followers", Action.Action44(me), NavTarget.GalleryScreen(me))))
        assertEquals(listOf(star), listed(UsersActivity.createIntent(app, "followed", Action.Action43(me), NavTarget.ArtworkScreen(me))))
    }
}
