/*
 * Posts two works, likes the first and opens RankingActivity, whose ViewPager adapter gives the
 * first page's fragment. The test waits on that fragment's RankingWorkAdapter until a work row is
 * attached. It takes the listed ids from either OneColumnWorkViewModel or RankingWorkViewModel
 * rows and compares them with the ranking fetched directly from the server. It then checks that
 * liked comes before newer. Finally, after the clock passes the row's tap guard, it taps the first
 * row, and WorkDetailActivity must open with that row's work.
 */
package net.garvalor.norlalia.ui.work.ranking

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.service.PostLikeService
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.common.OneColumnWorkViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The ranking lists the server's ranked works (a like moves a work up), and tapping the top one opens that work. */
@RunWith(RobolectricTestRunner::class)
class RankingActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun rankedWorksAreListedAndATapOpensTheWork() {
        val token = AppKoin.signIn()
        val liked = postWork(token, "liked")
        val newer = postWork(token, "newer")
        // The like is awaited before the activity starts, so the ranking it loads can include it.
        AppKoin.await(AppKoin.get<PostLikeService>().execute(liked))

        val activity = Robolectric.buildActivity(RankingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        // requireView() throws unless the first page's view already exists after setup().
        val list = (pager.adapter as RankingPagerAdapter).getItem(0).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter as RankingWorkAdapter
        // Both data and an attached row are awaited, because the tap below needs a child view.
        AppKoin.waitUntil { adapter.viewModels.any { it is OneColumnWorkViewModel } && list.childCount > 0 }
        // The elvis operator tries the one-column type first and falls back to the ranking type.
        // Rows of either kind give an id in adapter order, and any other rows are dropped.
        val listed = adapter.viewModels.mapNotNull { (it as? OneColumnWorkViewModel)?.workId ?: (it as? RankingWorkViewModel)?.workId }
        // The ranking is fetched straight from the server, so the screen's order is checked
        // against the server rather than recomputed here.
        val ranked = AppKoin.get<NorlaliaApi>().getRanking(token, 192).blockingGet().data.ranking.rankingWorks.map { it.work.id }
        // take on a list shorter than its count returns the whole list, so a short ranking is
        // compared in full.
        assertEquals(ranked.take(29), listed)
        // This holds only when liked is present and before newer. Indices 0 and 1 pass, while 1
        // and 0 fail, and a missing liked gives -1 and also fails.
        assertTrue(listed.indexOf(liked) in 0 until listed.indexOf(newer))

        // The row drops taps in the first second of the clock.
        val top = list.getChildAt(0)
        // The row view was taken before the clock moved, and the tap goes to that same view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        top.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, opened.component!!.className)
        // The started work must be the first listed id.
        assertEquals(listed[0], opened.getParcelableExtra<NorlaliaWork>("BUNDLE_KEY_WORK")!!.id)
    }
}
