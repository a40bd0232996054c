/*
 * Posts a work and a first thread on it, takes that thread's id, and opens PostThreadActivity with
 * the work and parent ids in its intent. The reply text is typed into the data-bound edit text and
 * sent with the post button. Once the activity is finishing, the child threads the server returns
 * for that parent must be exactly the reply.
 */
package net.garvalor.norlalia.ui.work.postthread

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.databinding.ActivityPostThreadBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork

/** A reply typed on the post-thread screen is posted under its parent thread and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class PostThreadActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun aReplyIsPosted() {
        val me = AppKoin.signIn()
        val workId = postWork(me, "w")
        val api = GlobalContext.get().get<NorlaliaApi>()
        // blockingAwait waits for the post to complete before the threads are fetched.
        api.postThread(me, workId, "first", 0).blockingAwait()
        // single() fails unless the server lists exactly one thread for the work, which makes the
        // parent id unambiguous.
        val parentId = api.getWorkThreads(me, workId).blockingGet().data.workThreads.single().id

        val activity = Robolectric.buildActivity(PostThreadActivity::class.java,
            PostThreadActivity.createIntent(RuntimeEnvironment.getApplication(), workId, parentId)).setup().get()
        // The content view's first child is the activity's root layout, and its data binding gives
        // typed access to the edit text and button.
        val binding = DataBindingUtil.getBinding<ActivityPostThreadBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.editText.setText("reply")
        binding.postTextView.performClick()
        // isFinishing becomes true when the screen closes after posting, so the server check below
        // runs after the post.
        AppKoin.waitUntil { activity.isFinishing }

        // Only texts are compared, and the list must hold the reply alone.
        assertEquals(listOf("reply"), api.getChildTrends(me, workId, parentId).blockingGet().data.workThreads.map { it.text })
    }
}
