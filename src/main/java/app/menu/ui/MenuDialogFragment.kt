package app.menu.ui

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import analytics.NorlaliaSource
import androidx.activity.u_2
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.o_2
import app.databinding2.CardComposeBinding
import app.ui.dpToPxFragment
import app.ui.dpToPxIntFragment
import userblock.UserBlockDialogFragment
import usermute.UserMuteDialogFragment
import app.util.ClickUtils
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import ui.util.cardarrow.CardArrow

/**
 * Popup menu anchored to a rect passed in the arguments. The card sits above the anchor when it
 * fits and below it otherwise.
 */
internal class MenuDialogFragment : o_2(R.layout.dialog_fragment_menu),
    WorkThreadMenuView {
    /**
     * Arguments are read lazily and asserted non-null, so a missing key throws on first access,
     * not when the fragment is created.
     */
    private val sourceArg: NorlaliaSource by lazy {
        p1().getParcelable<NorlaliaSource>("BUNDLE_KEY_SOURCE")!!
    }
    private val workArg: NorlaliaWork by lazy {
        p1().getParcelable<NorlaliaWork>("BUNDLE_KEY_WORK")!!
    }
    private val threadArg: NorlaliaWorkThread by lazy {
        p1().getParcelable<NorlaliaWorkThread>("BUNDLE_KEY_WORK_THREAD")!!
    }
    /**
     * Internal so DialogLayoutChangeListener can place the card against the same anchor.
     */
    internal val anchorRectArg: Rect by lazy {
        p1().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun showError(message: String) {
        Toast.makeText(q1(), message, Toast.LENGTH_SHORT).show()
    }

    override fun muteUser(user: NorlaliaUser) {
        val source = sourceArg
        // The mute dialog receives this menu's source together with the target user.
        val dialog = UserMuteDialogFragment().apply {
            t1(
                bundleOf(
                    "BUNDLE_KEY_SOURCE" to source,
                    "BUNDLE_KEY_USER" to user,
                )
            )
        }
        dialog.C1(L0(), "NoteMenuDialogFragment")
    }

    override fun blockUser(user: NorlaliaUser) {
        val source = sourceArg
        val dialog = UserBlockDialogFragment().apply {
            t1(
                bundleOf(
                    "BUNDLE_KEY_SOURCE" to source,
                    "BUNDLE_KEY_USER" to user,
                )
            )
        }
        dialog.C1(L0(), "NoteMenuDialogFragment")
    }

    override fun j1(view: View) {
        // Window
        j0?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )

        CardComposeBinding.bind(view).apply {
            // calc 方向位置
            if (ViewCompat.isLaidOut(root) &&
                root.isLayoutRequested.not()
            ) {
                // Room left above the anchor after the card and a 32dp margin. For example, with
                // anchor top 300px, card 200px and a margin of 96px at 3x density, the result is
                // 4, so the card goes above.
                val height = anchorRectArg.top -
                    cardView.height -
                    this@MenuDialogFragment.dpToPxFragment(32f)
                // The card does not fit above, so its top is attached 8dp below the anchor space
                // and the bottom constraint is cleared.
                if (height < 0f) {
                    ConstraintSet().apply {
                        clone(container)
                        clear(cardView.id, ConstraintSet.BOTTOM)
                        connect(
                            cardView.id,
                            ConstraintSet.TOP,
                            anchorSpace.id,
                            ConstraintSet.BOTTOM,
                            8.dpToPxIntFragment(this@MenuDialogFragment),
                        )
                        u_2.Q(
                            this,
                            anchorSpace,
                            anchorRectArg,
                            cardView,
                        )
                        // Constraints take effect only once applyTo runs. The arrow is drawn
                        // afterwards.
                        applyTo(container)
                    }
                    CardArrow.drawHorizontalArrowDefault(cardView, anchorSpace)
                } else {
                    // The card fits above, so its bottom is pinned 8dp above the anchor space and
                    // the top constraint is cleared.
                    ConstraintSet().apply {
                        clone(container)
                        clear(cardView.id, ConstraintSet.TOP)
                        connect(
                            cardView.id,
                            ConstraintSet.BOTTOM,
                            anchorSpace.id,
                            ConstraintSet.TOP,
                            8.dpToPxIntFragment(this@MenuDialogFragment),
                        )
                        u_2.Q(
                            this,
                            anchorSpace,
                            anchorRectArg,
                            cardView,
                        )
                        applyTo(container)
                    }
                    CardArrow.drawArrowDefault(cardView, anchorSpace)
                }
            } else {
                root.addOnLayoutChangeListener(DialogLayoutChangeListener(this@MenuDialogFragment, this))
            }

            // compose
            composeView.setContent {
                WorkThreadMenuPage(sourceArg, workArg, threadArg, this@MenuDialogFragment)
            }

            // click -> dismiss
            ClickUtils.attach(container) { this@MenuDialogFragment.o() }
        }
    }

    override fun y1(): Dialog {
        val dialog = Dialog(
            q1(),
            R.style.TransparentDialogTheme,
        )
        // The window is not focusable, so key input and the soft keyboard stay with the window
        // underneath.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        )
        return dialog
    }
}
