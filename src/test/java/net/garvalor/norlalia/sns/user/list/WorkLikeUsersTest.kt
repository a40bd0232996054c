package net.garvalor.norlalia.sns.user.list

import analytics.Action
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

/** A work's likers: UsersActivity opened as the work detail opens it lists the users who liked the work. */
@RunWith(RobolectricTestRunner::class)
class WorkLikeUsersTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun likersOfALikedWorkAreListed() {
        val token = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("author").blockingGet()
        val workId = postWork("author", "liked", "cat")
        api.likeWork(token, workId).blockingGet()
        val intent = UsersActivity.createIntent(RuntimeEnvironment.getApplication(), "likers", Action.Action11(workId), NavTarget.TimelineScreen(workId))
        val activity = Robolectric.buildActivity(UsersActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<UsersFragment>().single()
        val presenter = { fragment.viewModelStore.keys().map { fragment.viewModelStore[it] }.filterIsInstance<UsersPresenter>().firstOrNull() }
        val users = { presenter()?.users?.map { it.user.id }.orEmpty() }
        AppKoin.waitUntil { users().isNotEmpty() }
        assertEquals(listOf(appServer.server.userIdOf(token)), users())
    }
}
