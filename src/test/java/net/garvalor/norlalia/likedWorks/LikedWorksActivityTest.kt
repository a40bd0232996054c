package net.garvalor.norlalia.likedWorks

import app.api.NorlaliaApi
import app.works.WorksFragment
import app.works.WorksPresenter
import app.works.WorksViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork

/** The Dagger generation's liked-works screen lists the works the signed-in user liked. */
@RunWith(RobolectricTestRunner::class)
class LikedWorksActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun likedWorksOfTheUserAreListed() {
        val app = RuntimeEnvironment.getApplication()
        val token = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("author").blockingGet()
        api.likeWork(token, postWork("author", "liked")).blockingGet()
        postWork("author", "not liked")
        val intent = LikedWorksActivity.createIntent(app, appServer.server.userIdOf(token))
        val activity = Robolectric.buildActivity(LikedWorksActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WorksFragment>().single()
        val titles = {
            fragment.viewModelStore.keys().map { fragment.viewModelStore[it] }.filterIsInstance<WorksPresenter>()
                .firstOrNull()?.works?.map { it.title }.orEmpty()
        }
        AppKoin.waitUntil { titles().isNotEmpty() }
        assertEquals(listOf("liked"), titles())
        // The list's state stays in the store beside its presenter (one key for both let each replace the other).
        val shown = fragment.viewModelStore.keys().map { fragment.viewModelStore[it] }.filterIsInstance<WorksViewModel>().single()
        assertEquals(1, shown.items.size)
    }
}
