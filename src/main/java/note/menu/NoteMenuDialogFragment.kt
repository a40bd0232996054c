/*
 * Shows a note's action menu as a full-screen transparent dialog whose card sits above or below an
 * anchor rectangle passed in the arguments. Source, note and anchor rect are read lazily from the
 * argument bundle. onViewCreated positions the card at once if the root is already laid out,
 * otherwise defers that to NoteMenuLayoutListener, and then hosts NoteMenuContent in the compose
 * view. The fragment is itself the listener handed to the page, so menu actions come back here to
 * show a toast, dismiss, or open the mute and block dialogs.
 */
package note.menu

import tooltip.placeCardCentered
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import analytics.NorlaliaSource
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.databinding2.CardComposeBinding
import app.databinding2.CardComposeViewBinding
import app.ui.dpToPx
import app.ui.dpToPxInt
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import ui.util.cardarrow.CardArrow
import app.util.ClickUtils
import userblock.UserBlockDialogFragment
import usermute.UserMuteDialogFragment

class NoteMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_menu), NoteMenuListener {

    /**
     * Read on first access; requireArguments throws if no bundle was set, and the !! throws if the
     * key is missing.
     */
    internal val source: NorlaliaSource by lazy {
        NorlaliaSource::class.java.cast(requireArguments().getParcelable<Parcelable>("BUNDLE_KEY_SOURCE"))!!
    }

    internal val note: NorlaliaNote by lazy {
        NorlaliaNote::class.java.cast(requireArguments().getParcelable<Parcelable>("BUNDLE_KEY_NOTE"))!!
    }

    /**
     * Holds the anchor's bounds; only its top is compared here, while the rest goes to
     * placeCardCentered.
     */
    internal val anchorViewRect: Rect by lazy {
        Rect::class.java.cast(requireArguments().getParcelable<Parcelable>("BUNDLE_KEY_ANCHOR_VIEW_RECT"))!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stretches the window over the whole screen so the anchor rect and the card share one
        // coordinate space and the root can catch dismiss clicks.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val binding: CardComposeBinding = CardComposeViewBinding(null, view)

        binding.rootLayout.apply {
            // The card's height is only valid after a layout pass, so positioning happens now only
            // if one has finished.
            if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
                // Space left above the card with a 32 dp margin; e.g. anchor top 300 px, card 250
                // px, margin 64 px at density 2 gives -14, so the card goes below.
                val availableSpaceHeight = anchorViewRect.top - binding.cardView.height - dpToPx(32f)

                // Without room above the anchor, the card goes below it.
                if (availableSpaceHeight < 0) {
                    with(ConstraintSet()) {
                        clone(this@apply)
                        clear(binding.cardView.id, ConstraintSet.BOTTOM)
                        connect(binding.cardView.id, ConstraintSet.TOP, binding.anchorSpace.id, ConstraintSet.BOTTOM, this@NoteMenuDialogFragment.dpToPxInt(8))
                        placeCardCentered(this, binding.anchorSpace, anchorViewRect, binding.cardView)
                        applyTo(this@apply)
                        CardArrow.drawHorizontalArrowDefault(binding.cardView, binding.anchorSpace)
                    }
                } else {
                    with(ConstraintSet()) {
                        clone(this@apply)
                        clear(binding.cardView.id, ConstraintSet.TOP)
                        connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.anchorSpace.id, ConstraintSet.TOP, this@NoteMenuDialogFragment.dpToPxInt(8))
                        placeCardCentered(this, binding.anchorSpace, anchorViewRect, binding.cardView)
                        applyTo(this@apply)
                        CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)
                    }
                }
            } else {
                // Until layout completes, the same placement runs from the listener, which removes
                // itself after its first call.
                binding.root.addOnLayoutChangeListener(NoteMenuLayoutListener(this@NoteMenuDialogFragment, binding))
            }
        }

        binding.composeView.apply {
            // Builds a new NoteMenuContent on each composition; it only forwards to NoteMenuPage.
            setContent { NoteMenuContent(this@NoteMenuDialogFragment)() }
        }

        // Any click that reaches the full-screen root layout dismisses the menu.
        ClickUtils.setOnClick(binding.rootLayout, NoteMenuDismissListener(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.TransparentDialogTheme).apply {
            // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus, so key input
            // stays with the window behind.
            window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    override fun showError(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    override fun close() {
        dismiss()
    }

    /**
     * Shown on the parent manager with the same tag as block; this menu is not dismissed here,
     * only through close.
     */
    override fun mute(user: NorlaliaUser) {
        UserMuteDialogFragment().apply {
            arguments = bundleOf(
                    "BUNDLE_KEY_SOURCE" to source,
                    "BUNDLE_KEY_USER" to user
            )
        }.show(parentFragmentManager, "NoteMenuDialogFragment")
    }

    /**
     * Passes the same source as the menu was opened with, so the block dialog reports the same
     * origin.
     */
    override fun block(user: NorlaliaUser) {
        UserBlockDialogFragment().apply {
            arguments = bundleOf(
                    "BUNDLE_KEY_SOURCE" to source,
                    "BUNDLE_KEY_USER" to user
            )
        }.show(parentFragmentManager, "NoteMenuDialogFragment")
    }
}
