/*
 * Presents the palette color menu as a non-focusable dialog that covers the window, with its card
 * placed beside a screen Rect read from the fragment arguments. onViewCreated binds the layout and
 * places the card and its arrow at once if the root is already laid out. Otherwise it registers
 * EditMenuAnchorLayoutListener to do the same after layout. Each menu row is then wired to an
 * action object that receives this dialog, and the intermediate help shows a tooltip. The
 * main-thread coroutine scope is cancelled along with the view.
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
import app.databinding3.DialogFragmentPaletteColorMenuBinding
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tooltip.TooltipDialogFragment
import tooltip.screenRect
import ui.ClickListener
import ui.util.cardarrow.CardArrow

class PaletteColorMenuDialog : DialogFragment(R.layout.dialog_fragment_palette_color_menu), CoroutineScope {

    /**
     * Main-thread scope that backs coroutineContext. It is cancelled in onDestroyView before the superclass
     * call.
     */
    val coroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    val viewModel: DrawPresenter by activityViewModel()

    /**
     * Read lazily, once; throws if the arguments lack the Rect.
     */
    val anchorRect: Rect by lazy { requireArguments().getParcelable<Rect>(BUNDLE_KEY_ANCHOR_VIEW_RECT)!! }

    override fun onDestroyView() {
        cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        dialog?.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )

        val binding = DataBindingUtil.bind<DialogFragmentPaletteColorMenuBinding>(view)!!
        val root = binding.root
        // Both branches end with the card placed and its arrow drawn. The listener is needed
        // because cardView.width is only valid after layout.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            ConstraintSet().run {
                clone(binding.container)
                placeCard(this, binding.anchorSpace, anchorRect, binding.cardView, binding.cardView.width)
                applyTo(binding.container)
            }
            CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)
        } else {
            root.addOnLayoutChangeListener(EditMenuAnchorLayoutListener(binding, this))
        }
        binding.container.setOnClick(DialogDismissAction(this))
        binding.intermediateContainer.setOnClick(ApplyAnchorRectAction(this))
        binding.intermediateHelpClickable.setOnClickListener {
            TooltipDialogFragment.newInstance(listOf(getString(R.string.intermediate_color_description)), emptyList(), binding.intermediateHelpButtonView.screenRect())
                .show(childFragmentManager, "TooltipDialogFragment")
        }
        binding.combineContainer.setOnClick(ApplyDrawAreaAction(this))
        binding.combineHelpClickable.setOnClickListener(ClickListener(1, this, binding))
        binding.copyContainer.setOnClick(ResetDefaultsAction(this))
        binding.deleteTextView.setOnClick(DismissClickListener(this))
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
            // FLAG_NOT_FOCUSABLE is passed as both the flags and the mask, so only that bit
            // changes, and key focus stays with the window beneath.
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
