package app.userdetail

import analytics.NorlaliaSource
import app.api.NorlaliaApi
import app.works.WorksFragment
import app.works.WorksPresenter
import net.garvalor.norlalia.sns.user.detail.UserDetailActivity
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

/** A user's page opens on the works that user posted, not the ones they liked. */
@RunWith(RobolectricTestRunner::class)
class UserWorksTabTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun worksTabListsPostedWorks() {
        AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        val author = api.createUser("author").blockingGet().data.user
        api.createUser("other").blockingGet()
        postWork("author", "posted")
        api.likeWork("author", postWork("other", "liked")).blockingGet()
        val intent = UserDetailActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), author, NorlaliaSource(null, 15))
        val activity = Robolectric.buildActivity(UserDetailActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WorksFragment>().first()
        val titles = {
            fragment.viewModelStore.keys().map { fragment.viewModelStore[it] }.filterIsInstance<WorksPresenter>()
                .firstOrNull()?.works?.map { it.title }.orEmpty()
        }
        AppKoin.waitUntil { titles().isNotEmpty() }
        assertEquals(listOf("posted"), titles())
    }
}
