package app.work.detail

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.u_2
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.o_2
import analytics.NorlaliaSource
import app.navigation.IntentNavigator
import app.ui.dpToPxFragment
import app.ui.dpToPxIntFragment
import app.util.ClickUtils
import databinding.DialogFragmentMenuBinding
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import org.koin.android.ext.android.inject
import p3.b0_2
import report.WorkReportFragment
import ui.util.cardarrow.CardArrow
import userblock.UserBlockDialogFragment
import usermute.UserMuteDialogFragment

class WorkMenuDialogFragment :
    o_2(R.layout.dialog_fragment_menu),
    WorkTranslateListener {

    private val viewModel: IntentNavigator by inject()

    private val source: NorlaliaSource by lazy {
        // The value is lazy, so it is read on first use. A missing argument throws there, and so
        // does a value of another type.
        NorlaliaSource::class.java.cast(p1().getParcelable<Parcelable>("BUNDLE_KEY_SOURCE"))!!
    }

    private val work: NorlaliaWork by lazy {
        NorlaliaWork::class.java.cast(p1().getParcelable<Parcelable>("BUNDLE_KEY_WORK"))!!
    }

    /**
     * Not private, because AnchorLayoutListener reads it. It is compared against cardView.height,
     * which is in pixels.
     */
    val anchorRect: Rect by lazy {
        Rect::class.java.cast(p1().getParcelable<Parcelable>("BUNDLE_KEY_ANCHOR_VIEW_RECT"))!!
    }

    companion object {

        private const val TAG = "NoteMenuDialogFragment"
    }

    /**
     * The same value is passed as flags and mask, so only FLAG_NOT_FOCUSABLE is changed. The
     * window never takes key input focus.
     */
    override fun y1(): Dialog = Dialog(q1(), R.style.TransparentDialogTheme).apply {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        )
    }

    override fun j1(view: View) {
        // Full-screen, so the container covers the screen and a tap outside the card reaches the
        // dismiss action.
        j0?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
        val binding = DialogFragmentMenuBinding.bind(view)

        // Position the card right away if the root is already laid out, otherwise after its next layout
        if (b0_2.g_2.c(binding.root) && !binding.root.isLayoutRequested) {
            // Not enough room above the anchor: show the card below it
            if (anchorRect.top - binding.cardView.height - dpToPxFragment(32f) < 0f) {
                // Example at 64px for 32dp: anchor top 200, card 180 gives 200-180-64 = -44, so
                // the card goes below the anchor.
                ConstraintSet().apply {
                    clone(binding.container)
                    // Drop the cloned bottom link first. Otherwise the card stays constrained on
                    // both sides of the anchor.
                    clear(binding.cardView.id, ConstraintSet.BOTTOM)
                    connect(
                        binding.cardView.id,
                        ConstraintSet.TOP,
                        binding.anchorSpace.id,
                        ConstraintSet.BOTTOM,
                        dpToPxIntFragment(8),
                    )
                    u_2.Q(this, binding.anchorSpace, anchorRect, binding.cardView)
                }.applyTo(binding.container)
                CardArrow.drawHorizontalArrowDefault(
                    card = binding.cardView,
                    anchor = binding.anchorSpace,
                )
            } else {
                ConstraintSet().apply {
                    clone(binding.container)
                    // Drop the cloned top link first, mirroring the branch above.
                    clear(binding.cardView.id, ConstraintSet.TOP)
                    connect(
                        binding.cardView.id,
                        ConstraintSet.BOTTOM,
                        binding.anchorSpace.id,
                        ConstraintSet.TOP,
                        dpToPxIntFragment(8),
                    )
                    u_2.Q(this, binding.anchorSpace, anchorRect, binding.cardView)
                }.applyTo(binding.container)
                CardArrow.drawArrowDefault(
                    card = binding.cardView,
                    anchor = binding.anchorSpace,
                )
            }
        } else {
            // Before the first layout the card height is not measured yet, so the check is
            // deferred. The listener removes itself and runs only once.
            binding.root.addOnLayoutChangeListener(
                AnchorLayoutListener(
                    fragment = this,
                    binding = binding,
                ),
            )
        }

        binding.composeView.setContent {
            WorkMenuPageContent(
                fragment = this,
            )
        }

        // Taps on the container outside the card run the dismiss action.
        ClickUtils.setOnClick(
            view = binding.container,
            action = WorkMenuDismissAction(this),
        )
    }

    override fun onWorkChanged(work: NorlaliaWork) {
        v1(viewModel.createWorkDetailIntent(q1(), work))
    }

    override fun onShowMessage(message: String) {
        Toast.makeText(
            q1(),
            message,
            Toast.LENGTH_SHORT,
        ).show()
    }

    override fun onTextRequested(shareText: String) {
        // Plain-text ACTION_SEND. The system decides which app receives shareText.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }

        v1(intent)
    }

    override fun onNavigateBack() {
        // Reading work forces the lazy argument, which throws if BUNDLE_KEY_WORK is missing.
        val workId = work.id
        WorkReportFragment().apply {
            t1(
                Bundle().apply {
                    putInt("BUNDLE_KEY_WORK_ID", workId)
                },
            )
        }.C1(
            L0(),
            "WorkReportDialogFragment",
        )
    }

    override fun onUserOpened(user: NorlaliaUser) {
        UserBlockDialogFragment().apply {
            // Forwards the source this menu was opened with, together with the user.
            t1(
                bundleOf(
                    "BUNDLE_KEY_SOURCE" to source,
                    "BUNDLE_KEY_USER" to user,
                ),
            )
        }.C1(
            L0(),
            TAG,
        )
    }

    override fun onUserSelected(user: NorlaliaUser) {
        UserMuteDialogFragment().apply {
            // Same argument keys as the block dialog, so both dialogs receive source and user
            // alike.
            t1(
                bundleOf(
                    "BUNDLE_KEY_SOURCE" to source,
                    "BUNDLE_KEY_USER" to user,
                ),
            )
        }.C1(
            L0(),
            TAG,
        )
    }
}
