/*
 * Builds a notification by posting a work as the signed-in user and sending a like on it. It then
 * hosts NotificationsContainerFragment in a bare FragmentActivity, waits for its child fragment
 * and for a NotificationViewModel row, lays out the list and taps that row. The started intent
 * must target HandleUrlActivity and carry a URL containing the work's path.
 */
package net.garvalor.norlalia.ui.notification

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.NorlaliaApi
import net.garvalor.norlalia.HandleUrlActivity
import net.garvalor.norlalia.R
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

/** The ui generation's notifications page lists my notifications (a like on my work); a tap hands its link to HandleUrlActivity. */
@RunWith(RobolectricTestRunner::class)
class NotificationsContainerFragmentTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun likeOnMyWorkIsListedAndATapOpensItsLink() {
        val workId = postWork(AppKoin.signIn(), "Mine")
        // The like is sent with a fixed token rather than the value signIn returned.
        AppKoin.get<NorlaliaApi>().likeWork("seed-token-1", workId).blockingGet()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = NotificationsContainerFragment.createInstance()
        // commitNow adds the container synchronously, so its child fragment manager can be polled
        // right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        // The child fragment appears later, so the list is looked up only once it exists. single()
        // below fails if more than one child is present.
        AppKoin.waitUntil { container.childFragmentManager.fragments.isNotEmpty() }
        val list = container.childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter as NotificationAdapter
        // Notification rows load asynchronously, and other row types may be present first.
        AppKoin.waitUntil { adapter.viewModels.any { it is NotificationViewModel } }
        // The row's position is searched for rather than assumed to be 0.
        val row = adapter.viewModels.indexOfFirst { it is NotificationViewModel }
        // Under Robolectric the list has no size until it is measured and laid out. Without this
        // step, findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        // shadowOf gives access to the intents the activity started, instead of launching them.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(HandleUrlActivity::class.java.name, opened.component!!.className)
        // contains pins only the works/<id> part, so the rest of the URL may vary.
        assertTrue(opened.getStringExtra("BUNDLE_KEY_URL_STRING")!!.contains("works/$workId"))
    }
}
