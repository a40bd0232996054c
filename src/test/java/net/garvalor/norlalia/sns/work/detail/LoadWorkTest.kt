/*
 * Checks that LoadWorkActivity, given a work id, opens WorkDetailActivity with that work. After
 * the work is deleted, the same id starts nothing and shows a toast. load() polls until the
 * activity is finishing, idling the main looper between sleeps. The work is posted by a user
 * created directly through NorlaliaApi, with no sign-in.
 */
package net.garvalor.norlalia.sns.work.detail

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.api.NorlaliaApi
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.sns.work.detail.loading.LoadWorkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork

/** LoadWorkActivity opens a work's detail screen by id; a deleted work shows the server's error instead. */
@RunWith(RobolectricTestRunner::class)
class LoadWorkTest {
    @get:Rule val appServer = AppServer()

    private fun load(workId: Int): LoadWorkActivity {
        // The id is passed as the BUNDLE_KEY_WORK_ID extra the loader reads.
        val intent = Intent(RuntimeEnvironment.getApplication(), LoadWorkActivity::class.java).putExtra("BUNDLE_KEY_WORK_ID", workId)
        val activity = Robolectric.buildActivity(LoadWorkActivity::class.java, intent).setup().get()
        // Up to 100 rounds of a 50 ms sleep and a main-looper idle while the activity is not
        // finishing, so about 5 s at most; once it is finishing, the remaining rounds do nothing.
        repeat(100) { if (!activity.isFinishing) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        return activity
    }

    @Test
    fun loadOpensTheDetailAndADeletedWorkShowsTheError() {
        val api = GlobalContext.get().get<NorlaliaApi>()
        api.createUser("author").blockingGet()
        val id = postWork("author", "moon")

        // The loader's started intent is read only after load() returns.
        val detail = shadowOf(load(id)).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("moon", detail.getParcelableExtra<NorlaliaWork>("BUNDLE_KEY_WORK")!!.title)
        // Builds the detail screen from that intent to check it sets up with the loaded work.
        Robolectric.buildActivity(WorkDetailActivity::class.java, detail).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // The same user name is passed to deleteWork as to postWork.
        api.deleteWork("author", id).blockingAwait()
        // Clears earlier toasts so the check below sees only the one from loading the deleted
        // work.
        ShadowToast.reset()
        assertNull(shadowOf(load(id)).nextStartedActivity)
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }
}
