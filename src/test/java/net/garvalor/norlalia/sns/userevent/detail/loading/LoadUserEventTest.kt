/*
 * Follows a user event's link from HandleUrlActivity through LoadUserEventActivity to the event's
 * detail screen. A known id ends in UserEventDetailActivity with that event, and an unknown id
 * ends in a toast with the server's "not found" message. Each link goes through load(), which
 * returns once the loader is finishing.
 */
package net.garvalor.norlalia.sns.userevent.detail.loading

import android.content.Intent
import net.garvalor.norlalia.HandleUrlActivity
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppKoin
import testsupport.AppServer

/** A user event's link goes through the loader to the event's screen; an unknown event shows the server's error. */
@RunWith(RobolectricTestRunner::class)
class LoadUserEventTest {
    @get:Rule val appServer = AppServer()

    private fun load(url: String): LoadUserEventActivity {
        // The URL travels as the BUNDLE_KEY_URL_STRING extra, the form HandleUrlActivity reads.
        val link = Intent(RuntimeEnvironment.getApplication(), HandleUrlActivity::class.java).putExtra("BUNDLE_KEY_URL_STRING", url)
        // HandleUrlActivity parses the link and starts the loader; its started intent is used to
        // build LoadUserEventActivity, so the real routing is what gets tested.
        val loader = shadowOf(Robolectric.buildActivity(HandleUrlActivity::class.java, link).setup().get()).nextStartedActivity
        val activity = Robolectric.buildActivity(LoadUserEventActivity::class.java, loader).setup().get()
        // The loader finishes after starting the detail screen and after showing an error, so this
        // wait serves both cases.
        AppKoin.waitUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun linkOpensTheEventOrShowsTheError() {
        AppKoin.signIn()
        val detail = shadowOf(load("https://norlalia.net/userEvents/1")).nextStartedActivity
        assertEquals(UserEventDetailActivity::class.java.name, detail.component!!.className)
        // Id 1 comes from the URL path; the server is expected to have that event.
        assertEquals(1, detail.getParcelableExtra<NorlaliaUserEvent>("BUNDLE_KEY_USER_EVENT")!!.id)

        load("https://norlalia.net/userEvents/99")
        // The toast text doubles as the failure message, so a mismatch shows what was toasted.
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().contains("not found"))
    }
}
