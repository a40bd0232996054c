/*
 * Shows a full-screen transparent dialog with a card placed above or below an anchor rectangle,
 * and a Compose menu inside the card. It answers WorkTranslateListener callbacks by starting
 * activities, showing toasts, sending share text, and opening report, block or mute dialogs on the
 * parent fragment manager. Its work, source and anchor rectangle are read lazily from the
 * arguments Bundle. That Bundle must therefore hold BUNDLE_KEY_SOURCE, BUNDLE_KEY_WORK and
 * BUNDLE_KEY_ANCHOR_VIEW_RECT before any of them is first used. Card placement happens at once if
 * the root is already laid out; otherwise AnchorLayoutListener does it after the next layout.
 */
package app.work.detail

import tooltip.placeCardCentered
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import analytics.NorlaliaSource
import app.navigation.IntentNavigator
import app.ui.dpToPx
import app.ui.dpToPxInt
import app.util.ClickUtils
import app.databinding2.CardComposeBinding
import app.databinding2.CardComposeViewBinding
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import org.koin.android.ext.android.inject
import report.WorkReportFragment
import ui.util.cardarrow.CardArrow
import userblock.UserBlockDialogFragment
import usermute.UserMuteDialogFragment

class WorkMenuDialogFragment :
    DialogFragment(R.layout.dialog_fragment_menu),
    WorkTranslateListener {

    private val navigator: IntentNavigator by inject()

    /**
     * A missing key makes cast return null and !! throw; a Parcelable of another type makes cast
     * throw ClassCastException. The same holds for work and anchorRect.
     */
    val source: NorlaliaSource by lazy {
        NorlaliaSource::class.java.cast(requireArguments().getParcelable<Parcelable>("BUNDLE_KEY_SOURCE"))!!
    }

    val work: NorlaliaWork by lazy {
        NorlaliaWork::class.java.cast(requireArguments().getParcelable<Parcelable>("BUNDLE_KEY_WORK"))!!
    }

    /**
     * Compared directly with the card height in pixels and with dpToPx results, so it is expected
     * in pixels.
     */
    val anchorRect: Rect by lazy {
        Rect::class.java.cast(requireArguments().getParcelable<Parcelable>("BUNDLE_KEY_ANCHOR_VIEW_RECT"))!!
    }

    companion object {

        /**
         * Used as the fragment tag for both the block and the mute dialogs.
         */
        private const val TAG = "NoteMenuDialogFragment"
    }

    /**
     * FLAG_NOT_FOCUSABLE stops this dialog's window from taking input focus.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.TransparentDialogTheme).apply {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the window to fill the screen, so rootLayout can catch taps around the card
        // and the card can be placed anywhere.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
        val binding: CardComposeBinding = CardComposeViewBinding(null, view)

        // Position the card right away if the root is already laid out, otherwise after its next layout
        if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
            // Not enough room above the anchor: show the card below it
            if (anchorRect.top - binding.cardView.height - dpToPx(32f) < 0f) {
                ConstraintSet().apply {
                    clone(binding.rootLayout)
                    clear(binding.cardView.id, ConstraintSet.BOTTOM)
                    connect(
                        binding.cardView.id,
                        ConstraintSet.TOP,
                        binding.anchorSpace.id,
                        ConstraintSet.BOTTOM,
                        dpToPxInt(8),
                    )
                    placeCardCentered(this, binding.anchorSpace, anchorRect, binding.cardView)
                }.applyTo(binding.rootLayout)
                CardArrow.drawHorizontalArrowDefault(
                    card = binding.cardView,
                    anchor = binding.anchorSpace,
                )
            } else {
                ConstraintSet().apply {
                    clone(binding.rootLayout)
                    // The top edge is cleared so that only the bottom-to-anchor-top link holds the
                    // card, 8 dp above the anchor.
                    clear(binding.cardView.id, ConstraintSet.TOP)
                    connect(
                        binding.cardView.id,
                        ConstraintSet.BOTTOM,
                        binding.anchorSpace.id,
                        ConstraintSet.TOP,
                        dpToPxInt(8),
                    )
                    placeCardCentered(this, binding.anchorSpace, anchorRect, binding.cardView)
                }.applyTo(binding.rootLayout)
                CardArrow.drawArrowDefault(
                    card = binding.cardView,
                    anchor = binding.anchorSpace,
                )
            }
        } else {
            // The listener removes itself on its first call, so it places the card only once.
            binding.root.addOnLayoutChangeListener(
                AnchorLayoutListener(
                    fragment = this,
                    binding = binding,
                ),
            )
        }

        // The constructed WorkMenuPageContent is invoked at once inside setContent, with this
        // fragment passed in as its host.
        binding.composeView.setContent {
            WorkMenuPageContent(
                host = this,
            )()
        }

        // Taps on the full-screen root outside the card's own click handling go to
        // WorkMenuDismissAction.
        ClickUtils.setOnClick(
            view = binding.rootLayout,
            action = WorkMenuDismissAction(this),
        )
    }

    /**
     * Opens the work detail screen for the given work; this dialog stays open.
     */
    override fun onWorkChanged(work: NorlaliaWork) {
        startActivity(navigator.createWorkDetailIntent(requireContext(), work))
    }

    override fun onShowMessage(message: String) {
        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * The only callback here that dismisses this dialog itself.
     */
    override fun onImportDone() {
        dismiss()
    }

    /**
     * Sends the text as a plain ACTION_SEND intent, started directly without a chooser.
     */
    override fun onTextRequested(shareText: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }

        startActivity(intent)
    }

    /**
     * Opens WorkReportFragment with the current work's id under BUNDLE_KEY_WORK_ID.
     */
    override fun onNavigateBack() {
        val workId = work.id
        WorkReportFragment().apply {
            arguments = Bundle().apply {
                    putInt("BUNDLE_KEY_WORK_ID", workId)
                }
        }.show(
            parentFragmentManager,
            "WorkReportDialogFragment",
        )
    }

    /**
     * Opens UserBlockDialogFragment for the given user, with this dialog's source passed along.
     */
    override fun onUserOpened(user: NorlaliaUser) {
        UserBlockDialogFragment().apply {
            arguments = bundleOf(
                    "BUNDLE_KEY_SOURCE" to source,
                    "BUNDLE_KEY_USER" to user,
                )
        }.show(
            parentFragmentManager,
            TAG,
        )
    }

    /**
     * Opens UserMuteDialogFragment with the same source and user keys as the block dialog above.
     */
    override fun onUserSelected(user: NorlaliaUser) {
        UserMuteDialogFragment().apply {
            arguments = bundleOf(
                    "BUNDLE_KEY_SOURCE" to source,
                    "BUNDLE_KEY_USER" to user,
                )
        }.show(
            parentFragmentManager,
            TAG,
        )
    }
}
