/*
 * Checks the follow timeline against the local API server, which AppServer starts around each
 * test. The first test signs in, creates Olga with a work and a note, follows her, and opens
 * RootActivity from the intent that RoutingActivity starts. It then reads the screen's Compose
 * semantics tree after drawing the window, scrolls and clicks through semantics actions, and
 * checks the tab index kept in AppSettings. The second test drives TimelinePresenter directly and
 * feeds it NotePosted events, as the note screen does, to check the comment count on a listed row.
 */
package timeline2

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.comment.NoteViewModel
import app.api.NorlaliaApi
import app.note.post.NotePosted
import app.settings.AppSettings
import net.garvalor.norlalia.R
import net.garvalor.norlalia.RoutingActivity
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope
import net.garvalor.norlalia.ui.root.RootActivity
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.clickable
import testsupport.composeRoot
import testsupport.find
import testsupport.postWork
import timeline.PostListViewModel
import timeline.TimelinePresenter
import java.time.Duration

/**
 * The follow timeline (Home's first page, as the launcher opens it): a followed user's work and note show
 * under the tab bar, whose Posted works chip switches the page (the choice is kept) and All brings the posts back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimelineTabTest {
    /**
     * Each test gets a reset Koin and a fresh server whose base URL is written to the app's
     * preferences before the test body runs; the server is stopped afterwards.
     */
    @get:Rule val appServer = AppServer()

    @Test
    fun followedUsersPostsAreListedAndChipsSwitchThePage() {
        val token = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        val olga = api.createUser("Olga").blockingGet().data.user.id
        // Olga's work and note are posted with her name passed in the token argument, both here
        // and in uploadNote.
        postWork("Olga", "Olga's sunset")
        api.uploadNote("Olga", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("text", "Olga's note").addFormDataPart("scope", NorlaliaNoteScope.ALL.value).build()).blockingGet()
        api.followUser(token, olga).blockingGet()
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // RootActivity is built from the intent RoutingActivity started, so it opens with the
        // extras the launcher path gives it.
        val activity = Robolectric.buildActivity(RootActivity::class.java, shadowOf(routing).nextStartedActivity).setup().get()
        val window = activity.window.decorView
        // Each call advances the looper by ten 16 ms frames and draws the window into a 320x480
        // bitmap each time, then returns the current root semantics node, so every read sees a
        // freshly laid-out tree.
        fun page(): SemanticsNode {
            // The rows that come after the first layout are laid out when the window is drawn.
            repeat(10) {
                shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(16))
                window.draw(Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)))
            }
            return composeRoot(window)!!.semanticsOwner.rootSemanticsNode
        }
        // The OnClick action is invoked directly rather than dispatched as a touch; the !! fails
        // the test if no clickable node shows that text.
        fun click(text: String) = clickable(page(), text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The texts that showed in the window while the page was scrolled down.
        fun shown(vararg texts: String): Set<String> {
            // Found texts build up across rounds, because each text may be in view only at some
            // scroll offset; filterTo only adds to the set, so a text found twice counts once.
            val seen = mutableSetOf<String>()
            AppKoin.waitUntil {
                val page = page()
                texts.filterTo(seen) { text ->
                    find(page) { it.boundsInRoot.height > 0 && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text } } != null
                }
                // Each round scrolls the list (the page's first child) down by 100 px. waitUntil
                // stops once every text has been seen or after 5 s, and the assertion then reports
                // which ones were missing.
                page.children.first().config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100f)
                seen.size == texts.size
            }
            return seen
        }

        assertEquals(setOf("Olga's sunset", "Olga's note"), shown("Olga's sunset", "Olga's note"))
        // Back to the top, where the tab bar is.
        page().children.first().config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        click(activity.getString(R.string.posted_works))
        // The Posted works chip is index 1 of the tabs, and the choice is written to AppSettings
        // straight away.
        assertEquals(1, AppKoin.get<AppSettings>().timelineTabIndex)
        click(activity.getString(R.string.all))
        assertEquals(setOf("Olga's sunset", "Olga's note"), shown("Olga's sunset", "Olga's note"))
    }

    @Test
    fun aReplyToAListedNoteRaisesItsCommentCount() {
        val token = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        val olga = api.createUser("Olga").blockingGet().data.user.id
        fun note(text: String, parentId: Int = 0) = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("text", text)
            .addFormDataPart("scope", NorlaliaNoteScope.ALL.value).addFormDataPart("parent_id", parentId.toString()).build()
        val noteId = api.uploadNote("Olga", note("Olga's note")).blockingGet().data.note.id
        api.followUser(token, olga).blockingGet()
        // The presenter is given a fresh PostListViewModel as its Koin parameter; its items are
        // read through presenter.viewModel below.
        val presenter = AppKoin.get<TimelinePresenter>(PostListViewModel())
        presenter.loadPage()
        // loadPage works off the main thread and reports on the main looper, which waitUntil pumps
        // until loading is false.
        AppKoin.waitUntil { !presenter.loading }
        // single() fails unless the timeline lists exactly one note, the followed user's.
        val row = presenter.viewModel.items.filterIsInstance<NoteViewModel>().single()
        // Two replies, each reported as the note screen reports a posted note.
        repeat(2) {
            // Each reply is posted by the signed-in user with parent_id set to the listed note.
            val posted = api.uploadNote(token, note("Nice", noteId)).blockingGet().data
            presenter.onEvent(NotePosted(posted.note, posted.timelineItem))
        }
        // The row was read before the replies, so the count rises in place on the same
        // NoteViewModel.
        assertEquals(2, row.commentCount.value)
        // The replies are not added as rows of their own: only the parent note's id is listed.
        assertEquals(listOf(noteId), presenter.items.mapNotNull { it.note?.id })
    }
}
