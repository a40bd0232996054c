/*
 * Hosts the timeline tab screen in a ComposeView and passes itself three times to TimelineTabView,
 * matching the TimelineNavigator, WorksView and TimelineView interfaces it implements. Each
 * callback turns a user action into an Activity launch, a menu dialog on the parent fragment
 * manager, or a toast. Intents come from IntentNavigator or from a target Activity's own factory.
 * Every callback calls requireContext, so callbacks must only run while the fragment is attached.
 */
package timeline2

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
import app.navigation.IntentNavigator
import app.works.WorksView
import timeline.TimelineView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.sns.ViewerActivity
import net.garvalor.norlalia.sns.home.timeline.settings.SolsaBexActivity
import net.garvalor.norlalia.sns.note.list.child.AltaZaActivity
import net.garvalor.norlalia.sns.user.list.UsersActivity
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.sns.work.thread.list.WorkThreadsActivity
import note.menu.NoteMenuDialogFragment
import app.work.detail.WorkMenuDialogFragment
import analytics.Action
import analytics.NorlaliaSource
import users.NavTarget
import app.note.post.PostNoteDialogFragment
import org.koin.android.ext.android.inject

class TimelineFragment : Fragment(), TimelineNavigator, WorksView, TimelineView {

    /**
     * Injected lazily by Koin, so it is resolved only when a callback that needs it first runs.
     */
    private val navigator: IntentNavigator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Ties disposal to the view tree's lifecycle, so the composition goes away with the
            // fragment's view, which can be destroyed while the fragment itself stays on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TimelineTabView(
                    this@TimelineFragment,
                    this@TimelineFragment,
                    this@TimelineFragment,
                )
            }
        }
    }

    /**
     * Navigation
     */

    override fun openSettings() =
        this.startActivity(
            Intent(requireContext(), SolsaBexActivity::class.java)
        )

    /**
     * Launches the notification intent from IntentNavigator, passing the count into it.
     */
    override fun showBadge(count: Int) = this.startActivity(
        this.navigator.createNotificationIntent(count, requireContext())
    )

    override fun showTitle(imageUrl: String) {
        val intent = Intent(requireContext(), ViewerActivity::class.java)
        // The extra key is a literal string, so ViewerActivity must read exactly this key to get
        // the URL.
        intent.putExtra("EXTRA_IMAGE_URL", imageUrl)
        this.startActivity(intent)
    }

    override fun showTortaNor(event: NorlaliaTortaNor) {
        this.startActivity(
            this.navigator.createTortaNorIntent(requireContext(), event)
        )
    }

    override fun showOdai(odai: NorlaliaOdai) {
        this.startActivity(
            this.navigator.createOdaiIntent(requireContext(), odai)
        )
    }

    override fun showUserEvent(event: NorlaliaUserEvent) {
        this.startActivity(
            this.navigator.createUserEventIntent(requireContext(), event)
        )
    }

    /**
     * Opens the URL through IntentNavigator's web intent.
     */
    override fun showLabel(url: String) = this.startActivity(
        this.navigator.createWebIntent(requireContext(), url)
    )

    override fun showUser(user: NorlaliaUser) {
        // Opens the user's works screen. showWorkAt and showNoteAt pass the same NorlaliaSource
        // value, while openWork passes a different one.
        this.startActivity(
            this.navigator.createUserWorksIntent(
                requireContext(),
                user,
                NorlaliaSource(null, 4),
            )
        )
    }

    /**
     * Uses the string as a tag name and opens search results on the TAG tab.
     */
    override fun showMessage(tagName: String) {
        this.startActivity(
            this.navigator.createSearchResultIntent(
                requireContext(),
                tagName,
                SearchResultTab.TAG,
            )
        )
    }

    /**
     * Launches the login intent built by IntentNavigator.
     */
    override fun showEmpty() = this.startActivity(
        this.navigator.createLoginIntent(requireContext())
    )

    /**
     * Shows the message as a long toast and navigates nowhere.
     */
    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the note posting dialog on the parent fragment manager rather than on this fragment's
     * child manager.
     */
    override fun hideProgress() {
        PostNoteDialogFragment().show(
            parentFragmentManager,
            "PostNoteDialogFragment",
        )
    }

    override fun openWork(work: NorlaliaWork) = this.startActivity(
        WorkDetailActivity.createIntent(
            requireContext(),
            work,
            NorlaliaSource(null, 9),
        )
    )

    override fun showWorkAt(work: NorlaliaWork, rect: Rect) {
        // The dialog gets the work, a source value and the tapped item's rect under fixed bundle
        // keys, which must match the keys WorkMenuDialogFragment reads.
        WorkMenuDialogFragment().also {
            it.arguments = bundleOf(
                "BUNDLE_KEY_SOURCE" to NorlaliaSource(null, 4),
                "BUNDLE_KEY_WORK" to work,
                "BUNDLE_KEY_ANCHOR_VIEW_RECT" to rect,
            )
        }.show(parentFragmentManager, "ThreadMenuDialogFragment")
    }

    /**
     * Opens the work's thread list, passing the work id, a fixed 0 and the focus flag.
     */
    override fun updateWork(work: NorlaliaWork, focus: Boolean) = this.startActivity(
        WorkThreadsActivity.IntentFactory.createIntent(
            requireContext(),
            work.id,
            0,
            focus,
        )
    )

    /**
     * Same pattern as showWorkAt, with the note stored under BUNDLE_KEY_NOTE.
     */
    override fun showNoteAt(note: NorlaliaNote, rect: Rect) {
        NoteMenuDialogFragment().also {
            it.arguments = bundleOf(
                "BUNDLE_KEY_SOURCE" to NorlaliaSource(null, 4),
                "BUNDLE_KEY_NOTE" to note,
                "BUNDLE_KEY_ANCHOR_VIEW_RECT" to rect,
            )
        }.show(parentFragmentManager, "NoteMenuDialogFragment")
    }

    /**
     * Opens AltaZaActivity for the note and forwards the focus flag.
     */
    override fun updateNote(note: NorlaliaNote, focus: Boolean) = this.startActivity(
        AltaZaActivity.createIntent(requireContext(), note, focus)
    )

    /**
     * Opens the users list titled by R.string.liked_users. The work id goes into both the screen
     * event and the TimelineScreen target.
     */
    override fun showCount(workId: Int) = this.startActivity(
        UsersActivity.createIntent(
            context = requireContext(),
            title = getString(R.string.liked_users),
            screenEvent = Action.Action11(workId),
            usersParam = NavTarget.TimelineScreen(workId),
        )
    )

    /**
     * Same as showCount, but titled by R.string.repicted_users, with Action12 and a
     * NotificationScreen target.
     */
    override fun showItemCount(workId: Int) = this.startActivity(
        UsersActivity.createIntent(
            context = requireContext(),
            title = getString(R.string.repicted_users),
            screenEvent = Action.Action12(workId),
            usersParam = NavTarget.NotificationScreen(workId),
        )
    )

    /**
     * Reuses the liked-users title, but passes the note id into Action90 and a ProfileScreen
     * target.
     */
    override fun scrollToPosition(noteId: Int) = this.startActivity(
        UsersActivity.createIntent(
            context = requireContext(),
            title = getString(R.string.liked_users),
            screenEvent = Action.Action90(noteId),
            usersParam = NavTarget.ProfileScreen(noteId),
        )
    )
}
