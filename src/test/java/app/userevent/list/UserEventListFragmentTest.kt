package app.userevent.list

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.NorlaliaApi
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.AppServer

/** A user's events tab: it lists the user's events under their titles, a tap opens one, and the event deleted there leaves the list. */
@RunWith(RobolectricTestRunner::class)
class UserEventListFragmentTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun listsTheUsersEventsAndDropsTheDeletedOne() {
        val token = AppKoin.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = AppKoin.get<IntentNavigator>().createFragment(2)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val presenter = fragment.presenter
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The adapter takes a list after the first one through a background diff.
        AppKoin.waitUntil { list.adapter!!.itemCount > 0 }
        // The server's one event, "Tiny robots", is user 2's.
        val expected = AppKoin.get<NorlaliaApi>().getUserEventsForUser(token, 2).blockingGet().data.userEvents
        assertEquals(expected.map { it.id }, presenter.userEvents.map { it.id })

        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The row shows the event's title once its binding has run.
        val row = list.findViewHolderForAdapterPosition(0) as UserEventItemViewHolder
        row.binding.executePendingBindings()
        assertEquals(expected.first().title, row.binding.nameText.text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UserEventDetailActivity::class.java.name, detail.intent.component!!.className)

        // As UserEventDetailActivity.updateEvent hands the deleted event back.
        shadowOf(activity).receiveResult(detail.intent, Activity.RESULT_OK,
            Intent().putExtra("BUNDLE_KEY_DELETE_EVENT", presenter.userEvents.first()))
        assertEquals(expected.drop(1).map { it.id }, presenter.userEvents.map { it.id })
    }
}
