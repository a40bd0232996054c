/*
 * Shows a full-screen, non-focusable dialog with a card for picking one of three selection tools,
 * anchored to the Rect passed in the arguments. onViewCreated binds the layout and places the card
 * now, or hands that to ColorMenuAnchorLayoutListener when layout isn't final. It then marks the
 * tool that DrawViewModel's shape currently holds. Tapping a tool tells DrawPresenter and closes
 * the dialog, and a tap on container closes it with no change. Both view models come from the
 * activity, so they are the same instances other screens of that activity use.
 */
package toolmenu

import textfield.setOnClick
import tooltip.placeCard
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.canvas.SelectTool
import app.databinding3.DialogFragmentSelectSelectionToolBinding as SelectSelectionToolBinding
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.util.cardarrow.CardArrow

class SelectSelectionToolDialogFragment : DialogFragment(R.layout.dialog_fragment_select_selection_tool) {
    private val toolViewModel: DrawPresenter by activityViewModel()

    private val selectionViewModel: DrawViewModel by activityViewModel()

    /**
     * Resolved from the arguments on first .value; the !! throws if the key is missing. It is not
     * private, so a listener given this fragment can read it.
     */
    val anchorRect: Lazy<Rect> = lazy {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        val binding = SelectSelectionToolBinding.bind(view)
        val rootView = binding.root

        val card = binding.cardView
        val space = binding.anchorSpace
        val anchorViewWidth = card.width
        val container = binding.container
        // While layout is pending, card and space lack final sizes, so placement moves to the
        // listener. Otherwise the constraints are cloned, changed and applied right away.
        if (!ViewCompat.isLaidOut(rootView) || rootView.isLayoutRequested) {
            rootView.addOnLayoutChangeListener(ColorMenuAnchorLayoutListener(binding, this))
        } else {
            val constraintSet = ConstraintSet().also { set -> set.clone(container) }
            val anchorRect = anchorRect.value
            placeCard(constraintSet, space, anchorRect, card, anchorViewWidth)
            constraintSet.applyTo(container)
        }
        // The arrow is drawn in both cases, right after placement or after its deferral.
        CardArrow.drawArrowDefault(card, space)
        container.setOnClick(ViewDismissAction(this))
        // rect select
        run {
            // The three checks compare shape against different SelectTool values, so at most one
            // button is active. For example, shape LASSO gives lasso brand text and leaves rect
            // and magic inactive with text_primary text.
            val rect = selectionViewModel.shape.value == SelectTool.RECT
            binding.rectSelectButtonView.run {
                active = rect
                // The color follows the active flag just set: text_primary when inactive, brand
                // when active.
                binding.rectSelectTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), if (!this.active) R.color.text_primary else R.color.brand)
                )
                setOnClickListener {
                    // The presenter is told first and the dialog then closes; the active flags
                    // shown here are not updated before it does.
                    toolViewModel.onClickRectSelect()
                    dismiss()
                }
            }
        }
        // magic wand
        run {
            val magic = selectionViewModel.shape.value == SelectTool.MAGIC
            binding.magicWandButtonView.run {
                active = magic
                binding.magicWandTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), if (!this.active) R.color.text_primary else R.color.brand)
                )
                setOnClickListener {
                    toolViewModel.onClickMagicWand()
                    dismiss()
                }
            }
        }
        // lasso
        val lasso = selectionViewModel.shape.value == SelectTool.LASSO
        binding.lassoButtonView.run {
            active = lasso
            binding.lassoTextView.setTextColor(
                ContextCompat.getColor(requireContext(), if (!this.active) R.color.text_primary else R.color.brand)
            )
            setOnClickListener {
                toolViewModel.onClickLasso()
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        // Uses the same window setup as the other menu dialogs: DrawMenuDialogTheme and
        // FLAG_NOT_FOCUSABLE, so the window doesn't take input focus.
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme)
            .apply {
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }
    }
}
