/*
 * Shows a non-focusable dialog that fills the window, with its card placed beside a screen Rect
 * taken from the arguments. onViewCreated places the card at once if layout is done, and otherwise
 * defers to a layout listener. It then wires the menu actions, one of which removes unused colors
 * on the activity-shared DrawPresenter and dismisses the dialog.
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding3.HelpCardBinding
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import tooltip.TooltipDialogFragment
import tooltip.screenRect
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.util.cardarrow.CardArrow

class EditPaletteMenuDialog : DialogFragment(R.layout.dialog_fragment_edit_palette_menu), CoroutineScope {

    /**
     * Main-thread scope that backs coroutineContext. It is cancelled in onDestroyView before the superclass
     * call.
     */
    val coroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    val viewModel: DrawPresenter by activityViewModel()

    /**
     * Read on first access. requireArguments and the !! throw if the arguments, or the Rect under
     * BUNDLE_KEY_ANCHOR_VIEW_RECT, are missing.
     */
    val anchorRect: Rect by lazy { requireArguments().getParcelable<Rect>(BUNDLE_KEY_ANCHOR_VIEW_RECT)!! }

    override fun onDestroyView() {
        cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // Makes the dialog window fill the screen so that the layout's container can span the
        // whole window.
        dialog?.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )

        val binding = DataBindingUtil.bind<HelpCardBinding>(view)!!
        val root = binding.root
        // cardView.width is only meaningful after layout. Placement therefore runs now only when
        // the root is laid out with no layout pending; otherwise the listener does it after the
        // next pass.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            ConstraintSet().run {
                clone(binding.container)
                placeCard(this, binding.anchorSpace, anchorRect, binding.cardView, binding.cardView.width)
                applyTo(binding.container)
            }
            CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)
        } else {
            root.addOnLayoutChangeListener(AnchorLayoutListener(binding, this))
        }
        binding.container.setOnClick(MenuDismissAction(this))
        binding.sortContainer.setOnClick(ResetSettingsAction(this))
        binding.removeUnusedContainer.setOnClick {
            viewModel.removeUnusedColors()
            dismiss()
        }
        binding.removeUnusedHelpClickable.setOnClickListener {
            // Shows the help text as a tooltip anchored to the help button.
            TooltipDialogFragment.newInstance(listOf(getString(R.string.remove_unused_colors_help)), emptyList(), binding.removeUnusedHelpButtonView.screenRect())
                .show(parentFragmentManager, "TooltipDialogFragment")
        }
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
            // The window takes no key input focus, so key focus stays with the window underneath.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
    }

    companion object {
        private const val BUNDLE_KEY_ANCHOR_VIEW_RECT = "BUNDLE_KEY_ANCHOR_VIEW_RECT"
    }
}
