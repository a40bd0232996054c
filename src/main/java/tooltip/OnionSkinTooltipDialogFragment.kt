/*
 * Shows a full-screen, non-focusable dialog whose card points at an anchor rectangle read from the
 * fragment arguments. The dialog closes on a tap or after ten seconds. If the root view is already
 * laid out, the card is placed at once. Otherwise the work goes to AnchorLayoutListener, which
 * reads anchorRect back from this fragment after layout. The fragment acts as its own coroutine
 * scope, backed by MainScope. The timed dismiss runs in that scope and is cancelled in
 * onDestroyView.
 */
package tooltip

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import ui.util.cardarrow.CardArrow
import textfield.onClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import app.databinding.CardSpaceBinding as DialogFragmentOnionSkinTooltipBinding
import androidx.databinding.DataBindingUtil
import kotlin.coroutines.CoroutineContext

class OnionSkinTooltipDialogFragment : DialogFragment(R.layout.dialog_fragment_onion_skin_tooltip), CoroutineScope {

    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Read lazily, so the Bundle is only consulted on first use. It throws if the arguments are
     * absent or lack the rectangle.
     */
    internal val anchorRect by lazy {
        requireArguments().getParcelable<Rect>(BUNDLE_KEY_ANCHOR_VIEW_RECT)!!
    }

    override fun onDestroyView() {
        // Cancelled before super, so the pending auto-dismiss cannot run after the view is gone.
        cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Makes the dialog window fill the screen instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        with(DataBindingUtil.bind<DialogFragmentOnionSkinTooltipBinding>(view)!!) {
            // cardView.width is only meaningful after a completed layout. While layout is still
            // pending, placement is left to the listener.
            if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                val constraintSet = ConstraintSet().apply {
                    clone(contentContainer)
                    placeCard(this, anchorSpace, anchorRect, cardView, cardView.width)
                }
                constraintSet.applyTo(contentContainer)
            } else {
                root.addOnLayoutChangeListener(AnchorLayoutListener(binding = this, fragment = this@OnionSkinTooltipDialogFragment))
            }

            CardArrow.drawHorizontalArrow(
                cardView,
                anchorSpace,
                ContextCompat.getColor(requireContext(), R.color.mono00_alpha80)
            )

            contentContainer.onClick {
                dismiss()
            }
        }
        // Dismiss automatically after ten seconds
        launch {
            // The delay is 10,000 ms, and the dismiss only runs if the scope was not cancelled
            // first.
            delay(10_000)
            // dismissAllowingStateLoss keeps the timed dismiss from failing when the host state
            // has already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
        // FLAG_NOT_FOCUSABLE keeps input focus with the window underneath the tooltip.
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    companion object {
        private const val BUNDLE_KEY_ANCHOR_VIEW_RECT = "BUNDLE_KEY_ANCHOR_VIEW_RECT"
    }
}
