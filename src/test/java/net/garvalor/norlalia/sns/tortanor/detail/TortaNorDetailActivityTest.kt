/*
 * Checks an official event's screen. The choreographer is paused with a 16 ms frame delay, so the
 * Compose page runs only as the looper clock advances. The first test waits for the
 * TortaNorDetailPresenter in the activity's view-model store and for its view, then calls
 * loadWorks(null) as the join button does. It then expects a new canvas carrying the event's
 * title, id and tag, opened through a DRAW extra. The second test edits the battle info so one
 * team has zero points, and waits until the battle description is shown.
 */
package net.garvalor.norlalia.sns.tortanor.detail

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import app.api.NorlaliaApi
import java.time.Duration
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.CanvasDao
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
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.composeRoot
import testsupport.find
import tortanor.TortaNorDetailPresenter

/** An official event's screen: join makes the event's canvas, tagged with the event's tag, and opens the editor. */
@RunWith(RobolectricTestRunner::class)
class TortaNorDetailActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun joinMakesTheEventCanvasAndOpensTheEditor() {
        // Event 2 is fetched from the server, and its values show up in the canvas assertions
        // below.
        val event = AppKoin.get<NorlaliaApi>().getTortaNor(AppKoin.signIn(), 2).blockingGet().data.tortaNor
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val intent = Intent(RuntimeEnvironment.getApplication(), TortaNorDetailActivity::class.java).putExtra("BUNDLE_KEY_OFFICIAL_EVENT", event)
        val activity = Robolectric.buildActivity(TortaNorDetailActivity::class.java, intent).setup().get()
        // Scans every view model in the activity's store for the presenter, giving null until the
        // page has made one.
        fun presenter() = activity.viewModelStore.let { s -> s.keys().map { s[it] } }.filterIsInstance<TortaNorDetailPresenter>().firstOrNull()
        // The page composes once the window's first frame has run.
        repeat(100) { if (presenter() == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val presenter = presenter()!!
        // The join is started only once the presenter has a view to act on.
        repeat(100) { if (presenter.view == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

        // The join button of an event without teams passes no tag filter.
        presenter.loadWorks(null)
        var started: Intent? = null
        // For up to 300 rounds, advances one frame, tries to take the next started intent, and
        // sleeps 10 ms so background work such as creating the canvas can go on.
        // nextStartedActivity removes the intent it returns, so the loop stops once it has one.
        repeat(300) { if (started == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); started = shadowOf(activity).nextStartedActivity; Thread.sleep(10) } }
        // findAtLast gives the latest saved canvas, which must be the one join created.
        val canvas = AppKoin.get<CanvasDao>().findAtLast()!!.canvas
        // The tags are stored as a JSON array string, so a single tag appears as
        // ["autumn_leaves"].
        assertEquals(listOf("Autumn canvas", 2, "[\"autumn_leaves\"]"), listOf(canvas.title, canvas.tortaNorId, canvas.tagsJson))
        // Draw values are compared by equality, so both the canvas id and the CANVAS type must
        // match.
        assertEquals(Draw(canvas._id!!, DrawType.CANVAS), started!!.getSerializableExtra("DRAW"))
    }

    // A battle in which one team has no points yet shows its header.
    @Test
    fun battleWithATeamAtZeroPointsShowsItsHeader() {
        val event = AppKoin.get<NorlaliaApi>().getTortaNor(AppKoin.signIn(), 1).blockingGet().data.tortaNor
        // The !! requires event 1 to have battle info.
        val battle = event.battleInfo!!
        // Nested copies change only teamTwo's points and keep every other field of the event.
        val zero = event.copy(battleInfo = battle.copy(teamTwo = battle.teamTwo.copy(point = 0)))
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val intent = Intent(RuntimeEnvironment.getApplication(), TortaNorDetailActivity::class.java).putExtra("BUNDLE_KEY_OFFICIAL_EVENT", zero)
        val activity = Robolectric.buildActivity(TortaNorDetailActivity::class.java, intent).setup().get()
        var shown = false
        AppKoin.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // A node matches when any of its Text entries equals the battle description. While the
            // compose root is null, shown stays false.
            shown = composeRoot(activity.window.decorView)?.let { root ->
                find(root.semanticsOwner.rootSemanticsNode) { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == battle.description } }
            } != null
            shown
        }
        assertTrue(shown)
    }
}
