package net.garvalor.norlalia.sns.tortanor.past

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.jalnerel.ShowEventDetailAction
import java.time.Duration
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.sns.neta.NetaItemsView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.composeRoot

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

    /** The clickable nodes under node that show text, top first. */
    private fun buttons(node: SemanticsNode, text: String): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text } }) +
            node.children.flatMap { buttons(it, text) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun officialEventRowsHaveTheGapBetweenThem() {
        AppKoin.signIn()
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val controller = Robolectric.buildActivity(PastJalneRelActivity::class.java).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.jalne_rel_fragment) as JalneRelFragment
        val items = (fragment.requireView() as NetaItemsView).items
        until { items.size == 2 }
        // Each 160dp row has its join button at the same place, so the two buttons lie one row
        // and the 12dp gap between the rows apart.
        var joins = emptyList<SemanticsNode>()
        until { activity.window.decorView.draw(Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888))); joins = composeRoot(activity.window.decorView)?.let { buttons(it.semanticsOwner.rootSemanticsNode, items[0].buttonTitle) }.orEmpty(); joins.size == 2 }
        val density = activity.resources.displayMetrics.density
        assertEquals((160 + 12) * density, joins[1].boundsInRoot.top - joins[0].boundsInRoot.top, 1f)
        controller.pause().stop().destroy()
    }
}
