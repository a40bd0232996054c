/*
 * Stacks AltaZaPage for a parent note above PostNotePage, with this activity as the view for both,
 * and routes their callbacks to toasts, dialogs and other activities. Callers start it through
 * createIntent, which writes the parent note and focus flag into the extras that the lazy
 * properties read. Koin supplies the navigator, the PostNoteViewModel, and a presenter built from
 * the note, the flag and that view model. The activity also implements SelectDrawListener, and a
 * draw it receives is handed to the presenter for upload.
 */
package net.garvalor.norlalia.sns.note.list.child

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import app.drawlist.SelectDrawDialogFragment
import app.drawlist.SelectDrawListener
import app.navigation.IntentNavigator
import app.note.post.PostNotePage
import app.note.post.PostNotePresenter
import app.note.post.PostNoteView
import app.note.post.PostNoteViewModel
import analytics.Action
import analytics.NorlaliaSource
import altaza.AltaZaPage
import altaza.AltaZaView
import note.menu.NoteMenuDialogFragment
import users.NavTarget
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.sns.ViewerActivity
import net.garvalor.norlalia.sns.user.list.UsersActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AltaZaActivity : AppCompatActivity(), AltaZaView, PostNoteView, SelectDrawListener {

    companion object AltaZaIntents {
        /**
         * These extra keys must match the ones parentNote and initialFocus read. showAltaZa reuses
         * this method to open the same screen for another note.
         */
        fun createIntent(context: Context, parentNote: NorlaliaNote, initialFocus: Boolean) = Intent(context, AltaZaActivity::class.java).apply {
            putExtra("EXTRA_KEY_PARENT_NOTE", parentNote)
            putExtra("EXTRA_KEY_INITIAL_FOCUS", initialFocus)
        }
    }

    private val parentNote: NorlaliaNote by lazy {
        // This is read on first access. It throws if the extra is missing or is not a NorlaliaNote.
        NorlaliaNote::class.java.cast(intent.getParcelableExtra<Parcelable>("EXTRA_KEY_PARENT_NOTE"))!!
    }
    /**
     * Defaults to true when the extra is absent.
     */
    private val initialFocus: Boolean by lazy { intent.getBooleanExtra("EXTRA_KEY_INITIAL_FOCUS", true) }
    private val navigator: IntentNavigator by inject()
    private val notesViewModel: PostNoteViewModel by viewModel()
    /**
     * notesViewModel is passed in as a parameter. Resolving postNotePresenter also forces parentNote
     * and initialFocus to be read from the intent.
     */
    private val postNotePresenter: PostNotePresenter by viewModel { parametersOf(parentNote, initialFocus, notesViewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Column {
                // weight(1f) gives AltaZaPage all the height left after PostNotePage is measured,
                // which keeps PostNotePage at the bottom of the screen.
                Box(modifier = Modifier.weight(1f)) {
                    AltaZaPage(parentNote, this@AltaZaActivity)
                }
                PostNotePage(this@AltaZaActivity, notesViewModel, postNotePresenter)
            }
        }
    }

    /**
     * Opens a picker that offers only canvas draws. onDrawSelected below is the SelectDrawListener
     * method this activity provides for the result.
     */
    override fun launchImagePicker() {
        SelectDrawDialogFragment.SelectDrawDialogFactory.newInstance(
            getString(R.string.select_image_only_my_canvas),
            DrawType.CANVAS,
            true
        ).show(supportFragmentManager, "SelectCanvasImageDialogFragment")
    }

    /**
     * Both errors and plain messages are shown as a short toast.
     */
    override fun showError(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The reply bar is part of this screen, so there is no window to close after posting.
     */
    override fun close() {}

    fun showSuccess() {}

    override fun showUserDetail(user: NorlaliaUser) {
        // Builds the user works intent through the injected navigator and attaches a
        // NorlaliaSource for this screen.
        startActivity(navigator.createUserWorksIntent(this, user, NorlaliaSource(null, 93)))
    }

    override fun showImage(imageUrl: String) {
        startActivity(Intent(this, ViewerActivity::class.java).apply {
            putExtra("EXTRA_IMAGE_URL", imageUrl)
        })
    }

    /**
     * The menu fragment gets the source, the note and the tapped view's rect through its arguments
     * bundle, under fixed string keys.
     */
    override fun openNoteDetail(note: NorlaliaNote, rect: Rect) {
        val source = NorlaliaSource(null, 4)
        val dialog = NoteMenuDialogFragment()
        dialog.arguments = bundleOf(
            "BUNDLE_KEY_SOURCE" to source,
            "BUNDLE_KEY_NOTE" to note,
            "BUNDLE_KEY_ANCHOR_VIEW_RECT" to rect
        )
        dialog.show(supportFragmentManager, "NoteMenuDialogFragment")
    }

    /**
     * Opens UsersActivity with the liked-users title. The same position value goes into both the
     * NavTarget.ProfileScreen param and the Action90 screen event extras.
     */
    override fun scrollTo(position: Int) {
        val title = getString(R.string.liked_users)
        val screenEvent = Action.Action90(position)
        val usersParam = NavTarget.ProfileScreen(position)
        startActivity(Intent(this, UsersActivity::class.java).apply {
            putExtra("BUNDLE_KEY_USERS_PARAM", usersParam)
            putExtra("title", title)
            putExtra("SCREEN_EVENT", screenEvent)
        })
    }

    /**
     * No intent flags are set, so this starts a new instance of this activity on top of the
     * current one.
     */
    override fun showAltaZa(note: NorlaliaNote, initialFocus: Boolean) {
        startActivity(createIntent(this, note, initialFocus))
    }

    /**
     * requestCode is ignored, so every selected draw goes to the presenter's uploadDraw.
     */
    override fun onDrawSelected(draw: Draw, requestCode: String?) {
        postNotePresenter.uploadDraw(draw)
    }
}
