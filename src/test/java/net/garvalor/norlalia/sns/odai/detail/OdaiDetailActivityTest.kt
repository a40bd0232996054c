/*
 * Checks that joining a daily theme opens the new-drawing screen with that theme's tag and id. The
 * choreographer is paused with a 16 ms frame delay, so frames run only when the main looper's
 * clock is advanced. The test then steps the clock until the page's OdaiPresenter is in the
 * activity's view-model store, and then until the presenter has a listener. Only after that does
 * it call onClickJoin and read the started intent.
 */
package net.garvalor.norlalia.sns.odai.detail

import android.content.Intent
import android.os.Looper
import app.api.NorlaliaApi
import java.time.Duration
import net.garvalor.norlalia.ui.draw.create.CreateNewDrawActivity
import odai.OdaiPresenter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppKoin
import testsupport.AppServer

/** A daily theme's screen: join opens the new-drawing screen for that theme and its tag. */
@RunWith(RobolectricTestRunner::class)
class OdaiDetailActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun joinOpensANewDrawingForTheTheme() {
        // Fetches theme 1 from the server, so the intent carries the same object the assertions
        // compare against.
        val odai = AppKoin.get<NorlaliaApi>().getOdai(AppKoin.signIn(), 1).blockingGet().data.odai
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val intent = Intent(RuntimeEnvironment.getApplication(), OdaiDetailActivity::class.java).putExtra("BUNDLE_KEY_ODAI", odai)
        val activity = Robolectric.buildActivity(OdaiDetailActivity::class.java, intent).setup().get()
        // The page's presenter, as koinViewModel keeps it in the activity's store.
        fun presenter() = activity.viewModelStore.let { s -> s.keys().map { s[it] } }.filterIsInstance<OdaiPresenter>().firstOrNull()
        // The page composes once the window's first frame has run.
        repeat(100) { if (presenter() == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        // Each wait allows at most 100 steps of 16 ms (1.6 s of looper time), and presenter()!!
        // fails the test if the presenter never appears.
        val presenter = presenter()!!
        // onClickJoin is called only after the listener is set, so the click has a receiver for
        // starting the next screen.
        repeat(100) { if (presenter.listener == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

        presenter.onClickJoin()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CreateNewDrawActivity::class.java.name, started.component!!.className)
        // Both extras sit in one list so that a failure shows both. getIntExtra falls back to 0
        // when ODAI_ID is missing.
        assertEquals(listOf(odai.tag, odai.id), listOf(started.getStringExtra("ODAI_TAG"), started.getIntExtra("ODAI_ID", 0)))
    }
}
