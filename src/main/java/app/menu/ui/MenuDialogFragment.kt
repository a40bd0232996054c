/*
 * Shows a full-screen, transparent, non-focusable dialog whose content card is pinned next to a
 * screen rectangle passed in the arguments. onViewCreated positions the card at once if the root
 * is already laid out, and otherwise defers to DialogLayoutChangeListener. It then hosts
 * WorkThreadMenuPage in Compose, passing itself as the WorkThreadMenuView. Through that interface
 * the page reports errors as toasts and opens the mute or block dialog with the source and chosen
 * user. A tap anywhere on the root layout dismisses the dialog.
 */
package app.menu.ui

import textfield.setOnClick
import tooltip.placeCardCentered
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import analytics.NorlaliaSource
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.databinding2.CardComposeBinding
import app.ui.dpToPx
import app.ui.dpToPxInt
import userblock.UserBlockDialogFragment
import usermute.UserMuteDialogFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import ui.util.cardarrow.CardArrow

internal class MenuDialogFragment : DialogFragment(R.layout.dialog_fragment_menu),
    WorkThreadMenuView {
    /**
     * Each argument is read lazily on first use. requireArguments throws if no bundle was set, and
     * !! throws if a key is missing, so every key must be supplied before the view is created.
     */
    private val sourceArg: NorlaliaSource by lazy {
        requireArguments().getParcelable<NorlaliaSource>("BUNDLE_KEY_SOURCE")!!
    }
    private val workArg: NorlaliaWork by lazy {
        requireArguments().getParcelable<NorlaliaWork>("BUNDLE_KEY_WORK")!!
    }
    private val threadArg: NorlaliaWorkThread by lazy {
        requireArguments().getParcelable<NorlaliaWorkThread>("BUNDLE_KEY_WORK_THREAD")!!
    }
    /**
     * Internal so that DialogLayoutChangeListener can read it. Its top edge drives the
     * above-or-below choice for the card.
     */
    internal val anchorRectArg: Rect by lazy {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The follow-up dialog gets this menu's source plus the chosen user. It is shown on the parent
     * manager, so it is not a child of this dialog.
     */
    override fun muteUser(user: NorlaliaUser) {
        val source = sourceArg
        val dialog = UserMuteDialogFragment().apply {
            setArguments(
                bundleOf(
                    "BUNDLE_KEY_SOURCE" to source,
                    "BUNDLE_KEY_USER" to user,
                )
            )
        }
        // Uses the same tag as blockUser, so both follow-up dialogs share one fragment tag.
        dialog.show(parentFragmentManager, "NoteMenuDialogFragment")
    }

    override fun blockUser(user: NorlaliaUser) {
        val source = sourceArg
        val dialog = UserBlockDialogFragment().apply {
            setArguments(
                bundleOf(
                    "BUNDLE_KEY_SOURCE" to source,
                    "BUNDLE_KEY_USER" to user,
                )
            )
        }
        dialog.show(parentFragmentManager, "NoteMenuDialogFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // Window
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )

        // !! fails fast if the view has no data binding. Every positioning step below uses this
        // binding's views.
        androidx.databinding.DataBindingUtil.bind<CardComposeBinding>(view)!!.apply {
            // calc 方向位置
            if (ViewCompat.isLaidOut(root) &&
                root.isLayoutRequested.not()
            ) {
                // Same fit test as in the listener: a negative value means the card and its 32dp
                // margin would extend past the anchor's top, so it is placed below instead.
                val height = anchorRectArg.top -
                    cardView.height -
                    this@MenuDialogFragment.dpToPx(32f)
                if (height < 0f) {
                    ConstraintSet().apply {
                        clone(rootLayout)
                        clear(cardView.id, ConstraintSet.BOTTOM)
                        connect(
                            cardView.id,
                            ConstraintSet.TOP,
                            anchorSpace.id,
                            ConstraintSet.BOTTOM,
                            this@MenuDialogFragment.dpToPxInt(8),
                        )
                        placeCardCentered(
                            this,
                            anchorSpace,
                            anchorRectArg,
                            cardView,
                        )
                        applyTo(rootLayout)
                    }
                    CardArrow.drawHorizontalArrowDefault(cardView, anchorSpace)
                } else {
                    ConstraintSet().apply {
                        clone(rootLayout)
                        clear(cardView.id, ConstraintSet.TOP)
                        connect(
                            cardView.id,
                            ConstraintSet.BOTTOM,
                            anchorSpace.id,
                            ConstraintSet.TOP,
                            this@MenuDialogFragment.dpToPxInt(8),
                        )
                        placeCardCentered(
                            this,
                            anchorSpace,
                            anchorRectArg,
                            cardView,
                        )
                        applyTo(rootLayout)
                    }
                    CardArrow.drawArrowDefault(cardView, anchorSpace)
                }
            } else {
                // The listener removes itself after the first layout change and applies the same
                // constraints then.
                root.addOnLayoutChangeListener(DialogLayoutChangeListener(this@MenuDialogFragment, this))
            }

            // compose
            composeView.setContent {
                // Passes this fragment as the view, so the page's callbacks land in showError,
                // muteUser and blockUser.
                WorkThreadMenuPage(sourceArg, workArg, threadArg, this@MenuDialogFragment)
            }

            // click -> dismiss
            rootLayout.setOnClick { this@MenuDialogFragment.dismiss() }
        }
    }

    /**
     * Builds a plain Dialog with a transparent theme. Together with the MATCH_PARENT window set in
     * onViewCreated, the root layout covers the screen, which is what lets a tap outside the card
     * dismiss.
     */
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        val dialog = Dialog(
            requireContext(),
            R.style.TransparentDialogTheme,
        )
        // The window never takes key focus, so key events and the input method stay with the
        // window behind it.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        )
        return dialog
    }
}
