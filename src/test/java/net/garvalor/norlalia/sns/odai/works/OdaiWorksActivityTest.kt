/*
 * Checks the themes-by-date list and its tap action. The maximum date is set to yesterday, so
 * today's theme must be left out and the other two listed newest first. Rows are found in the
 * Compose semantics tree as clickable nodes whose text contains "#". The frame clock is stepped 16
 * ms per poll until two rows appear. Tapping the first row must start OdaiDetailActivity with that
 * theme as a parcel.
 */
package net.garvalor.norlalia.sns.odai.works

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.time.Duration
import java.time.LocalDate
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.sns.odai.detail.OdaiDetailActivity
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
import testsupport.composeRoot

/** Themes by date: the themes held up to the given day are listed newest first, and a tap opens the theme. */
@RunWith(RobolectricTestRunner::class)
class OdaiWorksActivityTest {
    @get:Rule val appServer = AppServer()

    /**
     * Walks the tree in pre-order, so rows come out top first. A node without Text falls back to
     * an empty list and is never counted as a row.
     */
    private fun rows(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> "#" in t.text } }) +
            node.children.flatMap { rows(it) }

    @Test
    fun listsThemesUpToTheDateAndOpensOne() {
        AppKoin.signIn()
        val app = RuntimeEnvironment.getApplication()
        // The server's themes are held today (Cat), yesterday (Rain) and the day before (Lantern).
        val intent = Intent(app, OdaiWorksActivity::class.java).putExtra("BUNDLE_KEY_MAX_ODAI_DATE", LocalDate.now().minusDays(1).toString())
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(OdaiWorksActivity::class.java, intent).setup().get()
        var listed = emptyList<SemanticsNode>()
        // Each poll advances the looper by one frame and then reads the rows again. While the
        // compose root is still null, the list is empty.
        AppKoin.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); listed = composeRoot(activity.window.decorView)?.let { rows(it.semanticsOwner.rootSemanticsNode) }.orEmpty(); listed.size >= 2 }
        // substringAfter("# ") drops the label's prefix, leaving only the title to compare.
        assertEquals(listOf("Rain", "Lantern"), listed.map { it.config[SemanticsProperties.Text].first().text.substringAfter("# ") })

        // The first row is Rain, which is why the detail intent must carry Rain.
        listed.first().config[SemanticsActions.OnClick].action!!.invoke()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(OdaiDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Rain", detail.getParcelableExtra<NorlaliaOdai>("BUNDLE_KEY_ODAI")!!.title)
    }
}
