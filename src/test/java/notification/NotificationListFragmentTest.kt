/*
 * Drives the real notification list fragment inside a bare Robolectric activity against the local
 * API server rule. Each test seeds a work through postWork and adds a like or thread post with the
 * seed-token-1 token. It then waits on the fragment's presenter until its notifications list
 * fills. Only after that wait is the RecyclerView measured and laid out, so row 0 has a bound view
 * holder to click. The click's started intent is then fed into a real HandleUrlActivity, whose own
 * next started intent shows where the link leads and with which work id extra.
 */
package notification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.api.NorlaliaApi
import net.garvalor.norlalia.HandleUrlActivity
import net.garvalor.norlalia.sns.work.detail.loading.LoadWorkActivity
import net.garvalor.norlalia.sns.work.thread.list.WorkThreadsActivity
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

/** The Notifications tab: on the "all" page a like on my work is listed and a tap opens that work through HandleUrlActivity, also once the page's view is made again; the threads page lists only thread notifications, and a tap opens the work's threads. */
@RunWith(RobolectricTestRunner::class)
class NotificationListFragmentTest {
    /**
     * A JUnit rule wraps every test, so the server is up before any sign-in or API call below
     * runs.
     */
    @get:Rule val appServer = AppServer()

    @Test
    fun tapOnALikeNotificationOpensTheWork() {
        // postWork uploads a work as the signed-in user, and its returned id is what the later
        // intent extras must carry.
        val workId = postWork(AppKoin.signIn(), "Mine")
        // The like is made with seed-token-1 rather than the signed-in token, and blockingGet
        // makes it finish before the list loads.
        AppKoin.get<NorlaliaApi>().likeWork("seed-token-1", workId).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The page type travels in the fragment's arguments as a Serializable under this key, and
        // ALL picks the "all" page.
        val fragment = NotificationListFragment().apply { arguments = Bundle().apply { putSerializable("BUNDLE_KEY_NOTIFICATION_TYPE", NotificationType.ALL) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding.recyclerView
        // Notifications load asynchronously, so the test polls the presenter rather than the
        // adapter before touching any row.
        AppKoin.waitUntil { fragment.presenter.notifications.isNotEmpty() }
        // A RecyclerView binds rows only during layout, so this forced pass at 1000 by 2000 is
        // what gives position 0 a view holder; without it findViewHolderForAdapterPosition returns
        // null and the !! below throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // nextStartedActivity takes the intent the tap started off the activity's queue, and that
        // intent targets HandleUrlActivity rather than the work screen itself.
        val handle = shadowOf(activity).nextStartedActivity
        assertEquals(HandleUrlActivity::class.java.name, handle.component!!.className)
        // Building HandleUrlActivity with that intent runs its routing, and its own next started
        // intent is the screen the link resolves to.
        val target = shadowOf(Robolectric.buildActivity(HandleUrlActivity::class.java, handle).setup().get()).nextStartedActivity
        assertEquals(LoadWorkActivity::class.java.name, target.component!!.className)
        // getIntExtra falls back to 0 when the extra is absent, so a missing extra shows up here
        // as 0.
        assertEquals(workId, target.getIntExtra("BUNDLE_KEY_WORK_ID", 0))
    }

    @Test
    fun tapOpensTheWorkAfterTheViewIsMadeAgain() {
        val workId = postWork(AppKoin.signIn(), "Mine")
        AppKoin.get<NorlaliaApi>().likeWork("seed-token-1", workId).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NotificationListFragment().apply { arguments = Bundle().apply { putSerializable("BUNDLE_KEY_NOTIFICATION_TYPE", NotificationType.ALL) } }
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Going back from the back stack destroys the page's view and makes it again.
        fragments.beginTransaction().detach(fragment).commitNow()
        // Detach and attach each run at once through commitNow, so the view is gone and remade
        // before the wait below.
        fragments.beginTransaction().attach(fragment).commitNow()
        AppKoin.waitUntil { fragment.presenter.notifications.isNotEmpty() }
        // binding is read only after the attach, so this is the list in the remade view, not the
        // one torn down by detach.
        val list = fragment.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The ?. chain makes a tap that starts nothing fail as a mismatch against null rather than
        // with an exception.
        assertEquals(HandleUrlActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun threadsPageListsOnlyThreadNotifications() {
        val workId = postWork(AppKoin.signIn(), "Mine")
        val api = AppKoin.get<NorlaliaApi>()
        api.likeWork("seed-token-1", workId).blockingGet()
        // Both a like and a thread post are made, so the threads page has two notifications to
        // choose from and the size check below expects just one.
        api.postThread("seed-token-1", workId, "Nice", null).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = NotificationTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The tab's second page, as its pager adapter makes it.
        val pager = tab.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(net.garvalor.norlalia.R.id.view_pager)!!
        // createFragment(1) returns a new page instance, which is added straight to the activity
        // so its view and presenter come up outside the pager.
        val page = (pager.adapter as NotificationPagerAdapter).createFragment(1) as NotificationListFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        AppKoin.waitUntil { page.presenter.notifications.isNotEmpty() }
        assertEquals(1, page.presenter.notifications.size)
        // single() also throws if the list holds more than one item.
        assertTrue(page.presenter.notifications.single().url.contains("works/$workId/threads/"))
        // A tap opens the work's threads.
        val list = page.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The routing is the same as in the first test: the tap's intent runs through
        // HandleUrlActivity to reach the final screen.
        val target = shadowOf(Robolectric.buildActivity(HandleUrlActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()).nextStartedActivity
        assertEquals(WorkThreadsActivity::class.java.name, target.component!!.className)
        // The threads screen reads the work id under its own extra key, not the BUNDLE_KEY_WORK_ID
        // that LoadWorkActivity gets.
        assertEquals(workId, target.getIntExtra("EXTRA_KEY_WORK_ID", 0))
    }
}
