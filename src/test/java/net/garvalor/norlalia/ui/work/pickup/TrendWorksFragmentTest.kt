/*
 * Posts two works as the signed-in user, first newer and then liked, and likes the second through
 * PostLikeService. It then hosts TrendWorksFragment. A lambda re-reads the work ids from the
 * adapter on each call, so every wait and assertion sees current data. Once both works are listed
 * and a row is attached, liked must come before newer. After the clock passes the thumbnail's tap
 * guard, the image in the first row is tapped and must open WorkDetailActivity for the first
 * listed work.
 */
package net.garvalor.norlalia.ui.work.pickup

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.databinding.ViewWorkThumbnailBinding
import net.garvalor.norlalia.service.PostLikeService
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.WorkAdapter
import net.garvalor.norlalia.ui.work.WorkThumbnailView
import net.garvalor.norlalia.ui.work.WorkViewModel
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

/** The ui generation's rising works: a liked work ranks above a newer one, and a tap on the top work opens it. */
@RunWith(RobolectricTestRunner::class)
class TrendWorksFragmentTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun likedWorkLeadsAndATapOpensIt() {
        val token = AppKoin.signIn()
        val newer = postWork(token, "newer")
        val liked = postWork(token, "liked")
        // The like is awaited before the fragment is created, so the fragment's first load can see
        // it.
        AppKoin.await(AppKoin.get<PostLikeService>().execute(liked))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TrendWorksFragment.createInstance()
        // commitNow attaches the fragment synchronously, so its view and list can be read right
        // after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter as WorkAdapter
        // This is a lambda rather than a value, so each call reflects the adapter's list at that
        // moment.
        val listed = { adapter.viewModels.mapNotNull { (it as? WorkViewModel)?.workId } }
        // The wait covers both works and an attached row, because the later steps need the ids and
        // a child view.
        AppKoin.waitUntil { listed().containsAll(listOf(liked, newer)) && list.childCount > 0 }
        // indexOf returns -1 for a missing id, but the wait above ensures both ids are present.
        assertTrue(listed().indexOf(liked) < listed().indexOf(newer))

        // The thumbnail drops taps in the first second of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The row is a WorkThumbnailView whose first child holds the data-bound layout, so the
        // binding is looked up on that child, not on the row.
        val thumbnail = DataBindingUtil.getBinding<ViewWorkThumbnailBinding>((list.getChildAt(0) as WorkThumbnailView).getChildAt(0))!!
        thumbnail.imageView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, opened.component!!.className)
        // The id is compared with listed()[0], so row 0 must show the first work in adapter order.
        assertEquals(listed()[0], opened.getParcelableExtra<NorlaliaWork>("BUNDLE_KEY_WORK")!!.id)
    }
}
