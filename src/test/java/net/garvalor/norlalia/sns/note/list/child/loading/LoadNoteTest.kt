/*
 * Checks that LoadNoteActivity, given a note id, opens that note in AltaZaActivity. The note is
 * created through NoteCreatorApi and read back from the user's note list to learn its id. The
 * loader is then started with the id extra. Once it finishes, the next started intent must target
 * AltaZaActivity and carry the note. Last, AltaZaActivity is built from that intent and the main
 * looper is idled, so its start-up runs too.
 */
package net.garvalor.norlalia.sns.note.list.child.loading

import android.content.Intent
import android.os.Looper
import app.api.NorlaliaApi
import app.notes2.NoteCreatorApi
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope
import net.garvalor.norlalia.sns.note.list.child.AltaZaActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.AppServer

/** LoadNoteActivity loads a note by id and opens it in AltaZaActivity. */
@RunWith(RobolectricTestRunner::class)
class LoadNoteTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun loadOpensTheNote() {
        val me = AppKoin.signIn()
        AppKoin.await(AppKoin.get<NoteCreatorApi>().create(null, "hello", NorlaliaNoteScope.ALL, null))
        // single() throws unless the user has exactly one note, which ties the id to the note just
        // created.
        val note = AppKoin.get<NorlaliaApi>().getUserNotes(me, appServer.server.userIdOf(me)).blockingGet().data.notes.single()

        val intent = Intent(RuntimeEnvironment.getApplication(), LoadNoteActivity::class.java).putExtra("BUNDLE_KEY_NOTE_ID", note.id)
        val activity = Robolectric.buildActivity(LoadNoteActivity::class.java, intent).setup().get()
        // The loader finishes itself after starting the next screen, so finishing marks the point
        // at which the started intent can be read.
        AppKoin.waitUntil { activity.isFinishing }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AltaZaActivity::class.java.name, opened.component!!.className)
        assertEquals("hello", opened.getParcelableExtra<NorlaliaNote>("EXTRA_KEY_PARENT_NOTE")!!.text)
        // Building AltaZaActivity from the intent and idling the looper makes the test fail if
        // that screen throws while starting with this extra.
        Robolectric.buildActivity(AltaZaActivity::class.java, opened).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
