/*
 * Opens RecommendedUsersActivity against the test server and waits until its adapter holds view
 * models and has drawn rows. The test takes the user id of the first row. After advancing the main
 * looper's clock past the follow button's tap guard, it taps follow and polls the server until
 * that user shows as followed. It then advances the clock again and taps the same button to
 * unfollow. Each state is read from the server's user record, not from the row.
 */
package net.garvalor.norlalia.ui.user.recommended

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.databinding.ViewHolderUserSummaryBinding
import net.garvalor.norlalia.ui.user.summary.UserSummaryAdapter
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.AppServer

/** The recommended users are listed; following the first one follows that user on the server, a second tap unfollows. */
@RunWith(RobolectricTestRunner::class)
class RecommendedUsersActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun aRecommendedUserIsFollowed() {
        val me = AppKoin.signIn()
        val activity = Robolectric.buildActivity(RecommendedUsersActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Both conditions are needed: view models can exist before any row view is attached, and
        // getChildAt(0) below needs a row.
        AppKoin.waitUntil { (list.adapter as UserSummaryAdapter).viewModels.isNotEmpty() && list.childCount > 0 }
        // first() is cast to UserSummaryViewModel, so the list must start with a user row.
        val userId = ((list.adapter as UserSummaryAdapter).viewModels.first() as UserSummaryViewModel).userId

        // The follow button drops taps in the first second of the clock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The button view is kept and tapped again below, which relies on row 0 still showing the
        // same user.
        val follow = DataBindingUtil.getBinding<ViewHolderUserSummaryBinding>(list.getChildAt(0))!!.followTextView
        follow.performClick()
        val api = GlobalContext.get().get<NorlaliaApi>()
        // The follow is sent asynchronously, so the server is polled until it reports the follow.
        AppKoin.waitUntil { api.getUser(me, userId).blockingGet().data.user.isFollowed }
        assertTrue(api.getUser(me, userId).blockingGet().data.user.isFollowed)

        // The clock moves a further two seconds so the second tap is not dropped by the same
        // guard.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        follow.performClick()
        // The same button now reverses the follow, and the server is polled until isFollowed is
        // false.
        AppKoin.waitUntil { !api.getUser(me, userId).blockingGet().data.user.isFollowed }
        assertTrue(!api.getUser(me, userId).blockingGet().data.user.isFollowed)
    }
}
