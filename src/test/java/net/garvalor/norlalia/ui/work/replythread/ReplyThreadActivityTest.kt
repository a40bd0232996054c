/*
 * Posts a work with a first thread and a reply whose parent is that thread, then opens
 * ReplyThreadActivity for the parent. The test waits for thread rows and more than two attached
 * children, then checks the parent and reply texts in order. It scrolls to the header row that
 * follows the threads and lays the list out again at its own size so that row is attached. It then
 * taps the header's container, and the started intent must target PostThreadActivity with the
 * parent id.
 */
package net.garvalor.norlalia.ui.work.replythread

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.databinding.ViewHolderWorkThreadHeaderBinding
import net.garvalor.norlalia.ui.work.detail.WorkThreadHeaderViewModel
import net.garvalor.norlalia.ui.work.detail.WorkThreadViewModel
import net.garvalor.norlalia.ui.work.postthread.PostThreadActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork

/** A thread's replies are listed under it, and the reply row opens the post screen for that thread. */
@RunWith(RobolectricTestRunner::class)
class ReplyThreadActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun repliesAreListed() {
        val me = AppKoin.signIn()
        val workId = postWork(me, "w")
        val api = GlobalContext.get().get<NorlaliaApi>()
        api.postThread(me, workId, "first", 0).blockingAwait()
        // single() fails unless the work has exactly one thread before the reply is posted.
        val parentId = api.getWorkThreads(me, workId).blockingGet().data.workThreads.single().id
        // Passing parentId makes this post a reply under the first thread.
        api.postThread(me, workId, "second", parentId).blockingAwait()

        val activity = Robolectric.buildActivity(ReplyThreadActivity::class.java,
            ReplyThreadActivity.createIntent(RuntimeEnvironment.getApplication(), workId, parentId)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter as ReplyThreadAdapter
        // The view models and more than two attached rows are both awaited before the list is
        // read.
        AppKoin.waitUntil { adapter.viewModels.any { it is WorkThreadViewModel } && list.childCount > 2 }
        // The order matters: the parent's text must come before the reply's.
        assertEquals(listOf("first", "second"), adapter.viewModels.filterIsInstance<WorkThreadViewModel>().map { it.text })

        // the reply row follows the threads: scrolled into view to be tapped
        list.scrollToPosition(adapter.viewModels.indexOfFirst { it is WorkThreadHeaderViewModel })
        // The specs are built from the list's current width and height with EXACTLY, so the
        // relayout keeps its size while applying the pending scroll. measure(0, 0) would instead
        // mean UNSPECIFIED with size 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        // Laying out at the list's own bounds attaches the rows around the scrolled position, so
        // the header binding can be found among the children.
        list.layout(list.left, list.top, list.right, list.bottom)
        (0 until list.childCount).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ViewHolderWorkThreadHeaderBinding }.container.performClick()
        // The tap's result is read from the started intents, not by launching the new screen.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PostThreadActivity::class.java.name, started.component!!.className)
        // getIntExtra returns the default 0 when the extra is absent.
        assertEquals(parentId, started.getIntExtra("BUNDLE_KEY_PARENT_THREAD_ID", 0))
    }
}
