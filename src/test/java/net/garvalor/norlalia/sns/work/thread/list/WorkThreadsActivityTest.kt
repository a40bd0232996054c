/*
 * Checks that a like on a comment shows up in the work's comments screen. Another user comments on
 * the signed-in user's work. The test then finds the like button in the Compose semantics tree and
 * invokes its click. The comment's view model must then report liked, a count of 1 and the work
 * author's profile image. Lookups and state changes are polled with AppKoin.waitUntil, since
 * loading and liking are asynchronous.
 */
package net.garvalor.norlalia.sns.work.thread.list

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.api.NorlaliaApi
import app.threads.WorkThreadMenuContent
import comment.ui.WorkThreadViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork
import testsupport.composeRoot

/** A work's comments screen: the author's like on a comment shows as liked, counted, with the author's picture. */
@RunWith(RobolectricTestRunner::class)
class WorkThreadsActivityTest {
    @get:Rule val appServer = AppServer()

    /** The like button: the one clickable of its size, with no text. */
    private fun likeButton(node: SemanticsNode, size: Int): SemanticsNode? =
        node.takeIf { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.size.width == size && it.size.height == size }
            ?: node.children.firstNotNullOfOrNull { likeButton(it, size) }

    @Test
    fun authorsLikeOnACommentShows() {
        val me = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("other").blockingGet()
        // The signed-in user is the work's author, so the like below is the author's.
        val workId = postWork(me, "forest")
        // Exactly one comment, so the single() lookups below find one thread item.
        api.postThread("other", workId, "nice", null).blockingGet()
        val intent = WorkThreadsActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), workId, 0, false)
        val activity = Robolectric.buildActivity(WorkThreadsActivity::class.java, intent).setup().get()
        // WorkThreadMenuContent is taken from the activity's ViewModelStore; single() requires
        // exactly one.
        val content = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<WorkThreadMenuContent>().single()
        val item = { content.items.filterIsInstance<WorkThreadViewModel>().single() }
        AppKoin.waitUntil { content.items.any { it is WorkThreadViewModel } }
        var like: SemanticsNode? = null
        // 64 dp in pixels at the display's density, e.g. 128 at density 2.0; toInt truncates.
        val size = (64 * activity.resources.displayMetrics.density).toInt()
        // Reads the Compose root again each round, since the comment row may not be composed yet.
        AppKoin.waitUntil { like = composeRoot(activity.window.decorView)?.let { likeButton(it.semanticsOwner.rootSemanticsNode, size) }; like != null }
        // Runs the button's semantics click action directly, without a touch event.
        like!!.config[SemanticsActions.OnClick].action!!.invoke()

        AppKoin.waitUntil { item().likeCount.value == 1 }
        // The work's user profile image is the author's, the one a liked comment is expected to
        // show.
        val avatar = api.getWorkDetail(me, workId).blockingGet().data.work.user.profileImageUrl
        assertEquals(listOf(true, 1, avatar), item().let { listOf(it.isLiked.value, it.likeCount.value, it.likedProfileImageUrl.value) })
    }
}
