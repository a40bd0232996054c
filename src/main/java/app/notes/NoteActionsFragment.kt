/*
 * Shows a user's notes as a Compose page and acts as the NotesView passed to that page. Errors
 * become toasts, and each show or like call opens another screen, either by starting an activity
 * or by showing a note menu dialog. The user id is read lazily from the fragment arguments.
 */
package app.notes

import analytics.Action
import analytics.NorlaliaSource
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.sns.ViewerActivity
import net.garvalor.norlalia.sns.note.list.child.AltaZaActivity
import net.garvalor.norlalia.sns.user.list.UsersActivity
import note.menu.NoteMenuDialogFragment
import users.NavTarget

class NoteActionsFragment : Fragment(), NotesView {

    companion object {
        const val DEFAULT_USER_ID = 0
    }

    /**
     * requireArguments throws when no arguments were set; a missing USER_ID key gives 0, the same
     * value as DEFAULT_USER_ID.
     */
    private val userId by lazy {
        requireArguments().getInt("USER_ID")
    }

    private val navigator: IntentNavigator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view, not with the fragment, so a
        // fragment on the back stack does not keep a composition after its view is gone.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            UserNotesPage(userId, this@NoteActionsFragment)
        }
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showUser(user: NorlaliaUser) {
        val intent = navigator.createUserWorksIntent(
            context = requireContext(),
            user = user,
            source = NorlaliaSource(null, 93)
        )
        startActivity(intent)
    }

    override fun showTitle(imageUrl: String) {
        val context = requireContext()
        // The image URL goes to the viewer as EXTRA_IMAGE_URL, and the value is put as it is.
        val intent = Intent(context, ViewerActivity::class.java)
        intent.putExtra("EXTRA_IMAGE_URL", imageUrl)
        startActivity(intent)
    }

    override fun showNoteImage(note: NorlaliaNote, rect: Rect) {
        val source = NorlaliaSource(null, 4)
        val dialog = NoteMenuDialogFragment().apply {
            // The dialog receives its source, note and anchor rect under these three keys, and it
            // is shown on the parent fragment manager.
            arguments = (
                bundleOf(
                    Pair("BUNDLE_KEY_SOURCE", source),
                    Pair("BUNDLE_KEY_NOTE", note),
                    Pair("BUNDLE_KEY_ANCHOR_VIEW_RECT", rect),
                )
            )
        }
        dialog.show(parentFragmentManager, "NoteMenuDialogFragment")
    }

    override fun showCount(count: Int) {
        // The same count is passed both as the screen event value and as the user list target.
        val intent = UsersActivity.createIntent(
            context = requireContext(),
            title = getString(R.string.liked_users),
            screenEvent = Action.Action90(count),
            usersParam = NavTarget.ProfileScreen(count),
        )
        startActivity(intent)
    }

    override fun setNoteLiked(note: NorlaliaNote, isLiked: Boolean) {
        // The like state is not changed here; it is handed to the opened activity together with
        // the note.
        val intent = AltaZaActivity.createIntent(requireContext(), note, isLiked)
        startActivity(intent)
    }
}
