/*
 * Works against the test server through Koin-built objects. It writes an 8 by 8 PNG to the cache
 * directory and posts it as an image note through NoteCreatorApi, and posts a text note as a
 * second user through a raw multipart upload. It builds a NoteMenuPresenter for each note, with a
 * listener that counts closes and collects errors. The other user's note shows report but not
 * delete and is reported. My note shows delete but not report, and deleting it must empty my notes
 * on the server and in the UserNotesPresenter inside a hosted NoteActionsFragment. Last, a reply
 * on the other note is deleted through the menu dialog of AltaZaActivity and must drop out of that
 * screen's rows.
 */
package note.menu

import altaza.AltaZaPresenter
import analytics.NorlaliaSource
import android.graphics.Rect
import app.comment.NoteViewModel
import app.api.NorlaliaApi
import app.notes.NoteActionsFragment
import app.notes.UserNotesPresenter
import app.notes2.NoteCreatorApi
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.sns.note.list.child.AltaZaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppKoin
import testsupport.AppKoin.await
import testsupport.AppServer
import java.io.File

/** A note posted with a drawing attached, then the note menu (NoteMenuPresenter as Koin builds it): report another's note, delete my own, which leaves my notes list; a reply deleted through the menu of its note's screen leaves that screen. */
@RunWith(RobolectricTestRunner::class)
class NoteMenuTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun noteWithDrawingIsPostedAndOthersAreReportedAndMineDeleted() {
        // The returned token identifies me in the API calls and in userIdOf below.
        val me = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "draw.png")
        // A blank 8 by 8 ARGB image written with ImageIO is enough to give a valid PNG file to
        // attach.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png)
        // A null first argument posts a top-level note, unlike the reply below that passes a note
        // id.
        await(AppKoin.get<NoteCreatorApi>().create(null, "my drawing", NorlaliaNoteScope.ALL, png))
        // The server resolves the signed-in token to the user id that my notes are queried by.
        val myId = appServer.server.userIdOf(me)
        val mine = api.getUserNotes(me, myId).blockingGet().data.notes.single()
        // A non-null image shows the drawing was attached to the posted note.
        assertNotNull(mine.image)
        val other = api.createUser("other").blockingGet().data.user
        // The second user's note is sent as a raw multipart form with only text and scope parts,
        // so it has no image.
        api.uploadNote("other", okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("text", "theirs").addFormDataPart("scope", NorlaliaNoteScope.ALL.value).build()).blockingGet()
        val theirs = api.getUserNotes(me, other.id).blockingGet().data.notes.single()

        var closed = 0
        val errors = mutableListOf<String>()
        // Each call builds a new presenter, but all of them share closed and errors, so the counts
        // add up across menus.
        fun menu(note: NorlaliaNote) = AppKoin.get<NoteMenuPresenter>(NorlaliaSource(), note, NoteMenuViewModel()).also {
            it.listener = object : NoteMenuListener {
                override fun showError(errorMessage: String) { errors += errorMessage }
                override fun close() { closed++ }
                override fun mute(user: NorlaliaUser) {}
                override fun block(user: NorlaliaUser) {}
            }
        }
        val report = menu(theirs)
        // Visibility is chosen per note: someone else's note offers report only.
        assertTrue(report.viewModel.isReportVisible.value && !report.viewModel.isDeleteVisible.value)
        report.onClickReportConfirmationOk()
        // Waiting on closed plus errors accepts either outcome. Errors are checked empty only
        // after the delete, which covers both menus.
        AppKoin.waitUntil { closed + errors.size > 0 }
        val delete = menu(mine)
        // My own note offers delete only.
        assertTrue(delete.viewModel.isDeleteVisible.value && !delete.viewModel.isReportVisible.value)
        // My notes list (the notes tab of my page) shows the note until its menu deletes it.
        val tab = NoteActionsFragment().apply { arguments = bundleOf("USER_ID" to myId) }
        // commitNow attaches the tab right away, so its ViewModelStore can be scanned.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The lambda rescans the fragment's ViewModelStore on each call. It is true when any
        // UserNotesPresenter lists a NoteViewModel with my note's id.
        val listed = { tab.viewModelStore.keys().mapNotNull { tab.viewModelStore[it] as? UserNotesPresenter }.any { p -> p.viewModel.items.any { it is NoteViewModel && it.noteId == mine.id } } }
        AppKoin.waitUntil(listed)
        assertTrue(listed())
        // The delete is confirmed only after the tab shows the note, so the later check sees the
        // note removed from a list that held it.
        delete.onClickDeleteConfirmationOk()
        // A total above 1 waits for the second menu's outcome, since the first menu already
        // counted one.
        AppKoin.waitUntil { closed + errors.size > 1 }
        assertEquals(listOf<String>(), errors)
        // Two closes, one per menu, with no errors means the report and the delete both ended by
        // closing.
        assertEquals(2, closed)
        assertTrue(api.getUserNotes(me, myId).blockingGet().data.notes.isEmpty())
        // The same open tab is checked again, which shows the deletion reached the visible list
        // and not only the server.
        assertTrue(!listed())

        // My reply on their note's screen, deleted through the menu that the screen opens, leaves the screen's list.
        val reply = AppKoin.await(AppKoin.get<NoteCreatorApi>().create(theirs.id, "my reply", NorlaliaNoteScope.ALL, null)).first
        val screen = Robolectric.buildActivity(AltaZaActivity::class.java, AltaZaActivity.createIntent(RuntimeEnvironment.getApplication(), theirs, false)).setup().get()
        // rows holds the items reference taken once, so the waits below see changes only if this
        // same object is updated. single() fails unless the activity holds exactly one
        // AltaZaPresenter.
        val rows = screen.viewModelStore.keys().map { screen.viewModelStore[it] }.filterIsInstance<AltaZaPresenter>().single().viewModel.items
        val shown = { rows.any { it is NoteViewModel && it.noteId == reply.id } }
        AppKoin.waitUntil(shown)
        assertTrue(shown())
        // The test calls openNoteDetail directly rather than tapping a row. An empty Rect is
        // passed as the second argument.
        screen.openNoteDetail(reply, Rect())
        // The dialog is added asynchronously, so it is polled for by its tag.
        AppKoin.waitUntil { screen.supportFragmentManager.findFragmentByTag("NoteMenuDialogFragment") != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("NoteMenuDialogFragment")!!
        // The presenter is taken from the dialog's own ViewModelStore, so the delete runs through
        // the object the dialog uses.
        val replyMenu = dialog.viewModelStore.keys().map { dialog.viewModelStore[it] }.filterIsInstance<NoteMenuPresenter>().single()
        // onClickDelete comes before the confirmation, in the same order the menu uses for a
        // delete.
        replyMenu.onClickDelete()
        replyMenu.onClickDeleteConfirmationOk()
        // The reply leaves the screen's rows asynchronously after the delete, so shown is polled
        // until it turns false.
        AppKoin.waitUntil { !shown() }
        assertTrue(!shown())
    }
}
