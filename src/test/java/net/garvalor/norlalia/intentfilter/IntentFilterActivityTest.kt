/*
 * Sends view intents carrying different links to the intent-filter activity and reads which
 * activity it starts next. Each link gets its own activity through open, which also requires the
 * activity to finish itself after routing. Work and user links are checked for their target class
 * and numeric id extra, and any other link must go out unchanged.
 */
package net.garvalor.norlalia.intentfilter

import android.content.Intent
import android.net.Uri
import net.garvalor.norlalia.sns.user.detail.loading.LoadUserActivity
import net.garvalor.norlalia.sns.work.detail.loading.LoadWorkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links to norlalia.net open the matching loader screen; other links go out as a plain view intent. */
@RunWith(RobolectricTestRunner::class)
class IntentFilterActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    private fun open(url: String): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Only create runs, not the full setup, so the routing must happen in onCreate for the
        // started intent to be recorded.
        val activity = Robolectric.buildActivity(IntentFilterActivity::class.java, intent).create().get()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun routesWorkUserAndOtherLinks() {
        val work = open("https://norlalia.net/works/42")!!
        assertEquals(LoadWorkActivity::class.java.name, work.component!!.className)
        // A default of 0 makes a missing extra fail the check instead of throwing.
        assertEquals(42, work.getIntExtra("BUNDLE_KEY_WORK_ID", 0))

        val user = open("https://norlalia.net/users/7/palettes")!!
        assertEquals(LoadUserActivity::class.java.name, user.component!!.className)
        assertEquals(7, user.getIntExtra("BUNDLE_KEY_USER_ID", 0))

        val other = open("https://example.org/page")!!
        assertEquals(Intent.ACTION_VIEW, other.action)
        assertEquals("https://example.org/page", other.dataString)
    }
}
