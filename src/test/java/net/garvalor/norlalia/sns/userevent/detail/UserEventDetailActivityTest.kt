/*
 * Exercises UserEventDetailActivity: joining an event creates a canvas from the event's template
 * and opens the editor, a report ends in a toast, and deleting an event uploaded by the signed-in
 * user finishes the screen. open() pauses the Robolectric choreographer and waits until the
 * presenter has a view. until() then drives the main looper frame by frame while background work
 * runs. Each step polls with until() before asserting, because joining, reporting and deleting all
 * finish asynchronously.
 */
package net.garvalor.norlalia.sns.userevent.detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.api.NorlaliaApi
import app.userevent.DeleteConfirmListener
import java.time.Duration
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.CanvasDao
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import testsupport.AppKoin
import testsupport.AppServer

/** A user event's screen: join makes a canvas of its template and opens the editor, report is sent, the organiser deletes it. */
@RunWith(RobolectricTestRunner::class)
class UserEventDetailActivityTest {
    @get:Rule val appServer = AppServer()
    /**
     * A getter, so each use resolves NorlaliaApi from Koin again.
     */
    private val api get() = AppKoin.get<NorlaliaApi>()

    private fun open(event: NorlaliaUserEvent): UserEventDetailActivity {
        // With the choreographer paused and a 16 ms frame delay, frame callbacks run only as
        // until() advances the main looper by whole frames.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val intent = UserEventDetailActivity.createIntent(RuntimeEnvironment.getApplication(), event)
        val activity = Robolectric.buildActivity(UserEventDetailActivity::class.java, intent).setup().get()
        // The presenter's view is set once the screen is attached; the tests call presenter
        // methods only after this point.
        until { activity.presenter.view != null }
        return activity
    }

    private fun until(done: () -> Boolean) {
        // Up to 300 rounds, each idling the main looper for one 16 ms frame and sleeping 10 ms so
        // background threads can progress, about 7.8 s in all. It returns as soon as done() holds
        // and otherwise just stops, leaving the assertion that follows to fail.
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
    }

    @Test
    fun joinMakesTheTemplateCanvasAndReportIsSent() {
        val token = AppKoin.signIn()
        // Picks a server event that has a template image, since join builds the canvas from it.
        val event = api.getUserEvents(token).blockingGet().data.userEvents.first { it.templateCanvasImageUrl.isNotEmpty() }
        val activity = open(event)

        activity.presenter.onClickJoin()
        var started: Intent? = null
        // Keeps the first activity started after join, the editor.
        until { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        // findAtLast gives the newest saved canvas, the one join has just created.
        val canvas = AppKoin.get<CanvasDao>().findAtLast()!!.canvas
        assertEquals(listOf(event.title, event.id), listOf(canvas.title, canvas.userEventId))
        // The editor is opened on that canvas by its local id as a CANVAS Draw.
        assertEquals(Draw(canvas._id!!, DrawType.CANVAS), started!!.getSerializableExtra("DRAW"))

        // Report item 0 is expected to send a report and show report_sent.
        activity.presenter.onSelectReportItem(0)
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun organiserDeletesTheEvent() {
        val token = AppKoin.signIn()
        // Encodes a blank 4 by 4 ARGB image as PNG bytes for the upload's image part.
        val png = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", it)
        }.toByteArray()
        // Uploaded with the signed-in token, so that user is the event's organiser.
        api.uploadUserEvent(token, MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("title", "Mine")
            .addFormDataPart("tag", "mine_tag").addFormDataPart("image", "e.png", png.toRequestBody("image/png".toMediaType())).build())
            .blockingAwait()
        val event = api.getUserEvents(token).blockingGet().data.userEvents.first { it.title == "Mine" }
        val activity = open(event)

        // Invokes the confirm listener directly, as if its dialog's button were pressed, with no
        // dialog and which = 0.
        DeleteConfirmListener(activity).onClick(null, 0)
        until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The event is re-fetched from the server to show it was really deleted, not just closed
        // on screen.
        assertTrue(api.getUserEvents(token).blockingGet().data.userEvents.none { it.id == event.id })
    }
}
