/*
 * Shows a full-screen, non-focusable dialog with a card holding two flip buttons, placed next to
 * the Rect stored in the arguments. onViewCreated binds the layout and places the card either at
 * once or, if layout isn't final, through FlipMenuLayoutListener, which reads anchorRect back from
 * this fragment. Each flip button calls the activity-scoped DrawPresenter and then dismisses the
 * dialog. A tap on rootLayout dismisses it without any action.
 */
package toolmenu

import textfield.setOnClick
import tooltip.placeCard
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.databinding3.FlipButtonsBaseBinding
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.util.cardarrow.CardArrow

class FlipMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_flip_menu) {
    private val flipViewModel: DrawPresenter by activityViewModel()

    /**
     * Read from the arguments on first access only; the !! throws if the key is missing, so the
     * fragment must be created with that Rect set. It is public because FlipMenuLayoutListener
     * reads it too.
     */
    val anchorRect: Lazy<Rect> = lazy {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // Stretches the window over the whole screen, so the layout, and not just the card, covers
        // it and can take the dismiss taps.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        val binding = androidx.databinding.DataBindingUtil.bind<FlipButtonsBaseBinding>(view)!!
        val rootView = binding.root

        // Card size and anchorSpace position are final only after a layout pass. Until then,
        // placement is handed to the listener, which runs the same steps as the else branch once.
        if (!ViewCompat.isLaidOut(rootView) || rootView.isLayoutRequested) {
            rootView.addOnLayoutChangeListener(FlipMenuLayoutListener(binding, this))
        } else {
            val constraintSet = ConstraintSet().also { set ->
                set.clone(binding.rootLayout)
            }

            val space = binding.anchorSpace
            val anchorRect = anchorRect.value
            val card = binding.cardView
            // Read after layout has finished, so card.width holds the measured size.
            val anchorViewWidth = card.width

            placeCard(constraintSet, space, anchorRect, card, anchorViewWidth)
            constraintSet.applyTo(binding.rootLayout)
            CardArrow.drawArrowDefault(card, space)
        }
        binding.rootLayout.setOnClick(FlipMenuDismissAction(this))
        binding.flipHorizontalButtonView.run {
            setOnClickListener {
                flipViewModel.onClickFlipHorizontal()
                dismiss()
            }
        }
        binding.flipVerticalButtonView.run {
            setOnClickListener {
                flipViewModel.onClickFlipVertical()
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        // FLAG_NOT_FOCUSABLE keeps this window from taking input focus away from the activity
        // window beneath it.
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme)
            .apply {
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }
    }
}
