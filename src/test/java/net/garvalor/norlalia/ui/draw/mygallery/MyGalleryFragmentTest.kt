/*
 * Compose-based gallery tests. Each one seeds a canvas titled "sky", hosts MyGalleryFragment in a
 * bare AppCompatActivity, and searches the semantics tree with the testsupport composeRoot and
 * find helpers. Rows of a lazy list that are off screen are not composed. So each pass calls a
 * ScrollToIndex action with the next index from 0 to 6, advances the main looper by one 16 ms
 * frame, and rescans, until a time limit runs out. The clickable node just before the sky title is
 * then clicked, and the started intent must name DrawActivity. The second test does the same after
 * controller.recreate().
 */
package net.garvalor.norlalia.ui.draw.mygallery

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.data2.BitmapImportFactory
import java.time.Duration
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppServer
import testsupport.composeRoot
import testsupport.find

/** The ui generation's gallery tab (MyGalleryFragment on MyGalleryPresenter) shows its sections and my canvas, which opens in the editor. */
@RunWith(RobolectricTestRunner::class)
class MyGalleryFragmentTest {
    /**
     * Rule run around each test. The BitmapImportFactory lookup in the test bodies needs a Koin
     * context that is already started.
     */
    @get:Rule val appServer = AppServer()

    @Test
    fun showsItsSectionsAndOpensMyCanvas() {
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The created drawing is not kept, because the page is searched by its title "sky".
        GlobalContext.get().get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(picture, "${Color.RED}", 0, "sky", 0).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MyGalleryFragment.createInstance()).commitNow()
        val window = activity.window.decorView
        // The section headers the page must show, turned into the activity's strings.
        val labels = listOf(R.string.official_events, R.string.canvas, R.string.my_animations, R.string.post_from_library).map(activity::getString)
        val seen = mutableSetOf<String>()
        var sky: SemanticsNode? = null
        // The page is a lazy list: each section is scrolled to in turn, until all labels and the canvas were shown.
        val end = System.currentTimeMillis() + 30000
        var index = 0
        // Loops until all five texts (four labels plus "sky") were seen and the sky node is held,
        // or until 30 seconds pass. The assert after the loop reports what was seen.
        while ((seen.size < labels.size + 1 || sky == null) && System.currentTimeMillis() < end) {
            val page = composeRoot(window)?.semanticsOwner?.rootSemanticsNode
            // index++ % 7 cycles the scroll target through 0 to 6 and wraps around, so each
            // section is reached again on later passes. The node scrolled is the ScrollToIndex
            // node that find returns.
            page?.let { find(it) { n -> SemanticsActions.ScrollToIndex in n.config } }?.let { it.config[SemanticsActions.ScrollToIndex].action!!(index++ % 7) }
            // One 16 ms frame lets the scroll and recomposition take effect before the next scan.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // seen only grows, so a label found on an earlier pass still counts after it is
            // scrolled away.
            page?.let { p -> (labels + "sky").filter { t -> find(p) { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == t } } != null }.forEach { seen += it } }
            // The sky node is kept from the pass that found it, and later passes do not replace
            // it.
            if (sky == null) sky = page?.let { p -> find(p) { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "sky" } } }
            // A short real sleep gives work on other threads time to deliver between frames.
            Thread.sleep(10)
        }
        assertTrue("shown: $seen", seen.containsAll(labels + "sky"))
        // The canvas's picture is the last clickable node before its title in the row.
        val row = sky!!.parent!!.children
        // take keeps only the nodes before sky. last with OnClick picks the nearest clickable node
        // before it, and it throws if there is none.
        val image = row.take(row.indexOfFirst { it.id == sky!!.id }).last { SemanticsActions.OnClick in it.config }
        image.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        assertEquals(DrawActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
    @Test
    fun afterARotationThePageShowsMyCanvasAndOpensItFromTheNewScreen() {
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        GlobalContext.get().get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(picture, "${Color.RED}", 0, "sky", 0).blockingGet()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, MyGalleryFragment.createInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // recreate destroys and rebuilds the activity, as a rotation does. The fragment comes back
        // through the fragment manager and is not added again.
        controller.recreate()
        // controller.get() now returns the new activity, so views and started intents are read
        // from it.
        val activity = controller.get()
        var sky: SemanticsNode? = null
        val end = System.currentTimeMillis() + 10000
        var index = 0
        // Only "sky" is sought here, with a 10 second limit.
        while (sky == null && System.currentTimeMillis() < end) {
            val page = composeRoot(activity.window.decorView)?.semanticsOwner?.rootSemanticsNode
            page?.let { find(it) { n -> SemanticsActions.ScrollToIndex in n.config } }?.let { it.config[SemanticsActions.ScrollToIndex].action!!(index++ % 7) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            sky = page?.let { p -> find(p) { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "sky" } } }
            Thread.sleep(10)
        }
        assertTrue("my canvas is listed after the rotation", sky != null)
        val row = sky!!.parent!!.children
        row.take(row.indexOfFirst { it.id == sky!!.id }).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Reads the intent from the recreated activity, not from the first one.
        assertEquals(DrawActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        controller.pause().stop().destroy()
    }
}
