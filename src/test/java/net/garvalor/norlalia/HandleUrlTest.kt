/*
 * Gives HandleUrlActivity a URL through its extra and returns the first intent it starts. One case
 * uses the app's own work link, the other a foreign site. The work link must target
 * LoadWorkActivity with the path's number as an int extra. The other link must be an implicit VIEW
 * intent that carries the URL as its data.
 */
package net.garvalor.norlalia

import android.content.Intent
import net.garvalor.norlalia.sns.work.detail.loading.LoadWorkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset

/**
 * HandleUrlActivity: the app's own work link goes to the work loader with its id; any other link
 * leaves the app as a plain VIEW intent.
 */
@RunWith(RobolectricTestRunner::class)
class HandleUrlTest {
    @get:Rule val koinReset = KoinReset()

    private fun open(url: String): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), HandleUrlActivity::class.java)
            .putExtra("BUNDLE_KEY_URL_STRING", url)
        val activity = Robolectric.buildActivity(HandleUrlActivity::class.java, intent).setup().get()
        // Robolectric records each started intent, and this takes the earliest one not yet read.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun workUrlOpensLoadWorkAndOtherUrlLeavesTheApp() {
        val work = open("https://norlalia.net/works/42")
        assertEquals(LoadWorkActivity::class.java.name, work.component?.className)
        // The default 0 separates a missing extra from the expected 42.
        assertEquals(42, work.getIntExtra("BUNDLE_KEY_WORK_ID", 0))

        val other = open("https://example.com/page")
        assertEquals(Intent.ACTION_VIEW, other.action)
        assertEquals("https://example.com/page", other.dataString)
        // No component, so the system chooses the app that opens the link.
        assertNull(other.component)
    }
}
