package net.garvalor.norlalia.sns.tortanor.past

import android.os.Looper
import app.jalnerel.ShowEventDetailAction
import java.time.Duration
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.CanvasDao
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppKoin
import testsupport.AppServer

/** Past official events: the list comes from the server, and tapping one makes its canvas and opens the editor. */
@RunWith(RobolectricTestRunner::class)
class PastJalneRelActivityTest {
    @get:Rule val appServer = AppServer()

    /** Runs the main looper 16 ms at a time (frames too, so the window's traversal ends), at most 5 s. */
    private fun until(done: () -> Boolean) {
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
    }

    @Test
    fun listsOfficialEventsAndTapOpensTheEventCanvas() {
        AppKoin.signIn()
        // The Compose list schedules frames without end: frames run only as the clock advances, so each idle ends.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(PastJalneRelActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.jalne_rel_fragment) as JalneRelFragment
        val presenter = fragment.presenter
        until { presenter.viewModel.items.value!!.isNotEmpty() }
        assertEquals(listOf("Sea or Mountain", "Autumn Leaves"), presenter.viewModel.items.value!!.map { it.title })

        ShowEventDetailAction(fragment)(presenter.viewModel.items.value!!.last())
        var started: android.content.Intent? = null
        until { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        val canvas = AppKoin.get<CanvasDao>().findAtLast()!!.canvas
        assertEquals("Autumn canvas", canvas.title)
        assertEquals(Draw(canvas._id!!, net.garvalor.norlalia.common.model.application.DrawType.CANVAS), started!!.getSerializableExtra("DRAW"))
    }
}
