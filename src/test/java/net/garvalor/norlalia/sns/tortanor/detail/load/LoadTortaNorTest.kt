/*
 * Checks that LoadTortaNorActivity, given an event id and a tag, saves a new canvas for that event
 * and opens the editor on it. The test waits for the activity to finish, then reads the latest
 * canvas from CanvasDao. The canvas must have the event's canvas title, its size, the event id and
 * the tag as a JSON array. The started intent's DRAW extra must point at that canvas.
 */
package net.garvalor.norlalia.sns.tortanor.detail.load

import android.content.Intent
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.CanvasDao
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

/** Joining an official event: its layer image becomes a new canvas of the gallery, opened in the editor. */
@RunWith(RobolectricTestRunner::class)
class LoadTortaNorTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun officialEventBecomesACanvasOpenedInTheEditor() {
        AppKoin.signIn()
        // The tag passed in the extra is the one expected in the canvas's tags.
        val intent = Intent(RuntimeEnvironment.getApplication(), LoadTortaNorActivity::class.java)
            .putExtra("BUNDLE_KEY_OFFICIAL_EVENT_ID", 1).putExtra("BUNDLE_KEY_TAG", "team_sea")
        val activity = Robolectric.buildActivity(LoadTortaNorActivity::class.java, intent).setup().get()
        // The activity finishes after starting the editor, so once it is finishing both the saved
        // canvas and the intent can be read.
        AppKoin.waitUntil { activity.isFinishing }

        val canvas = AppKoin.get<CanvasDao>().findAtLast()!!.canvas
        // All five fields sit in one list, so a failure shows every mismatch at once.
        assertEquals(listOf("Sea or Mountain canvas", 32, 32, 1, "[\"team_sea\"]"),
            listOf(canvas.title, canvas.width, canvas.height, canvas.tortaNorId, canvas.tagsJson))
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(Draw(canvas._id!!, DrawType.CANVAS), editor.getSerializableExtra("DRAW"))
    }
}
