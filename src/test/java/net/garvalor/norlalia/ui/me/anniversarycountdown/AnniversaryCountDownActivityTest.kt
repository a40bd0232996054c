/*
 * Signs in on the test server, posts two works, opens AnniversaryCountDownActivity and waits for
 * two work thumbnails. The page mixes Compose and classic views, so two local helpers walk the
 * view tree and the semantics tree. Tapping the first thumbnail's image must then start
 * WorkDetailActivity for that same work.
 */
package net.garvalor.norlalia.ui.me.anniversarycountdown

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.databinding.ViewWorkThumbnailBinding
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.WorkThumbnailView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork
import java.time.Duration

/** The count-down shows the user's works of the past year, and tapping one opens that work. */
@RunWith(RobolectricTestRunner::class)
class AnniversaryCountDownActivityTest {
    @get:Rule val appServer = AppServer()

    /**
     * Walks the view tree depth first. pick is applied to a view before its children, children are
     * visited in order, and non-null results are collected.
     */
    private fun <T> find(view: View, pick: (View) -> T?): List<T> =
        listOfNotNull(pick(view)) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), pick) } } ?: emptyList())

    /**
     * Returns the node itself if it has ScrollToIndex. Otherwise it returns the first match in its
     * children's subtrees, or null.
     */
    private fun scrollable(node: SemanticsNode): SemanticsNode? =
        node.takeIf { SemanticsActions.ScrollToIndex in it.config } ?: node.children.firstNotNullOfOrNull { scrollable(it) }

    @Test
    fun oneYearWorksAreShownAndATapOpensTheWork() {
        val token = AppKoin.signIn()
        // Kept as a set, so the comparison below ignores order.
        val works = setOf(postWork(token, "a"), postWork(token, "b"))

        val activity = Robolectric.buildActivity(AnniversaryCountDownActivity::class.java).setup().get()
        val decor = activity.window.decorView
        var thumbnails = emptyList<ViewWorkThumbnailBinding>()
        AppKoin.waitUntil {
            // The works' row (item 2) sits below the count-down header: the list is scrolled to it.
            find(decor) { it as? ViewRootForTest }.firstOrNull()?.let { scrollable(it.semanticsOwner.rootSemanticsNode) }
                ?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(2)
            // The binding sits on the thumbnail view's first child. A view without one yields null
            // and is dropped.
            thumbnails = find(decor) { (it as? WorkThumbnailView)?.let { v -> DataBindingUtil.getBinding<ViewWorkThumbnailBinding>(v.getChildAt(0)) } }
            // Exactly two thumbnails must be found before the wait ends.
            thumbnails.size == 2
        }
        assertEquals(works, thumbnails.map { it.viewModel!!.workId }.toSet())

        // The thumbnail drops taps in the first second of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        thumbnails[0].imageView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, opened.component!!.className)
        // The started intent carries the work as a parcelable under BUNDLE_KEY_WORK. Its id must
        // match the tapped thumbnail's id.
        assertEquals(thumbnails[0].viewModel!!.workId, opened.getParcelableExtra<NorlaliaWork>("BUNDLE_KEY_WORK")!!.id)
    }
}
