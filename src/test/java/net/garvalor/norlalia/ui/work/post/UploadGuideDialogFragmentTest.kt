/*
 * Hosts UploadGuideDialogFragment in a FragmentActivity that implements its listener and counts
 * calls, with Koin reset by the KoinReset rule. The test shows the dialog and finds, inside the
 * dialog's window, the clickable Compose semantics node labelled with the post string. It invokes
 * that node's click action directly, then waits for the fragment to leave the manager and checks
 * the host heard exactly one post.
 */
package net.garvalor.norlalia.ui.work.post

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.FragmentActivity
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.clickable
import testsupport.composeRoot
import testsupport.KoinReset

/** The upload guide dialog: Post tells the host and closes the dialog. */
@RunWith(RobolectricTestRunner::class)
class UploadGuideDialogFragmentTest {
    /**
     * The rule gives the test a reset Koin context.
     */
    @get:Rule val koinReset = KoinReset()

    /**
     * A nested activity class lets Robolectric build it as the host, and the dialog reports Post
     * to it through this interface.
     */
    class Host : FragmentActivity(), UploadGuideDialogFragmentListener {
        // The counter starts at 0, so exactly one post call leaves it at 1.
        var posts = 0
        override fun onClickPostUploadGuideDialogFragmentListener() { posts++ }
    }

    @Test
    fun postTellsTheHostAndCloses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        UploadGuideDialogFragment.createInstance().show(host.supportFragmentManager, UploadGuideDialogFragment.TAG)
        // show() only schedules a transaction, and running the pending transactions makes the
        // fragment findable by tag.
        host.supportFragmentManager.executePendingTransactions()
        // dialog!! requires the fragment to have created its dialog by this point.
        val dialog = (host.supportFragmentManager.findFragmentByTag(UploadGuideDialogFragment.TAG) as UploadGuideDialogFragment).dialog!!
        var post: SemanticsNode? = null
        // The Compose content may not be ready yet, so the search is retried. post is assigned
        // inside the lambda, and the lambda's last expression reports whether the node was found.
        AppKoin.waitUntil { post = composeRoot(dialog.window!!.decorView)?.let { clickable(it.semanticsOwner.rootSemanticsNode, host.getString(R.string.post)) }; post != null }
        // The semantics OnClick action is invoked directly rather than a touch being dispatched,
        // so no hit testing is involved.
        post!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Dismissal removes the fragment asynchronously, so the tag lookup is polled until it
        // returns null.
        AppKoin.waitUntil { host.supportFragmentManager.findFragmentByTag(UploadGuideDialogFragment.TAG) == null }
        assertEquals(1, host.posts)
        assertNull(host.supportFragmentManager.findFragmentByTag(UploadGuideDialogFragment.TAG))
    }
}
