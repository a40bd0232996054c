/*
 * Creates a second server user, posts a work under it and follows that user from the signed-in
 * account. It then hosts FollowingWorksFragment in a bare FragmentActivity and waits until the
 * adapter holds a OneColumnWorkViewModel and a row is attached. The only listed work must be the
 * posted one. After the main looper's clock passes the row's tap guard, the first row is tapped.
 * The started intent must open WorkDetailActivity with that work as a parcelable extra.
 */
package net.garvalor.norlalia.ui.work.following

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.NorlaliaApi
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.common.OneColumnWorkAdapter
import net.garvalor.norlalia.ui.work.common.OneColumnWorkViewModel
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

/** The ui generation's following-works list shows the works of the users I follow; a tap opens the work. */
@RunWith(RobolectricTestRunner::class)
class FollowingWorksFragmentTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun followedUsersWorkIsListedAndATapOpensIt() {
        // The token is used for the follow below, so the feed belongs to this account.
        val token = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        // The user is created first so its id can be followed.
        val star = api.createUser("star").blockingGet().data.user.id
        // The work exists before the follow and before the fragment is built, so it is already on
        // the server when the list first loads.
        val work = postWork("star", "starry")
        api.followUser(token, star).blockingGet()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FollowingWorksFragment.createInstance()
        // commitNow attaches the fragment synchronously, so requireView() below already has a
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter as OneColumnWorkAdapter
        // Waiting for an attached row as well as data ensures getChildAt(0) below has a view.
        AppKoin.waitUntil { adapter.viewModels.any { it is OneColumnWorkViewModel } && list.childCount > 0 }
        // mapNotNull over safe casts drops every non-work row, so the comparison is on the exact
        // ids in order, and any extra work fails it.
        assertEquals(listOf(work), adapter.viewModels.mapNotNull { (it as? OneColumnWorkViewModel)?.workId })

        // The row drops taps in the first second of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Row 0 is expected to be the followed user's work, the only work listed above.
        list.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, opened.component!!.className)
        // The extra is read as a NorlaliaWork and compared by id only.
        assertEquals(work, opened.getParcelableExtra<NorlaliaWork>("BUNDLE_KEY_WORK")!!.id)
    }
}
