package toolmenu

import tooltip.placeCard
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import app.canvas.StepCount
import app.databinding3.BucketGradientBinding
import app.draw.controller.DrawViewModel
import app.draw.controller.EditorViewModel
import app.ui.UiScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.util.cardarrow.drawArrowDefault
import ui.util.view.setOnClickAction
import kotlin.coroutines.CoroutineContext

/**
 * Dialog that is its own coroutine scope. Everything launched in onViewCreated runs on uiScope and
 * is cancelled in onDestroyView.
 */
class FillMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_fill_menu),  CoroutineScope {

    val uiScope = UiScope()

    override val coroutineContext: CoroutineContext
        get() = uiScope.context

    val fillViewModel: EditorViewModel by activityViewModel()
    val shapeViewModel: DrawViewModel by activityViewModel()

    /**
     * Read lazily because arguments can only be read once the fragment exists. The `!!` throws if
     * no Rect was stored under this key.
     */
    val anchorRectLazy: Lazy<Rect> = lazy {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Full-screen window, so the container can place the card anywhere and receives taps
        // outside the card.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        val binding = androidx.databinding.DataBindingUtil.bind<BucketGradientBinding>(view)!!

        // Layout
        if (view.isLaidOut && !view.isLayoutRequested) {
            // The view is already laid out, so cardView.width is real and the card can be placed
            // now. Before layout the width would be 0.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.container)
            // Place the card against the anchor rect
            placeCard(
                constraintSet,
                binding.anchorSpace,
                anchorRectLazy.value,
                binding.cardView,
                binding.cardView.width,
            )
            constraintSet.applyTo(binding.container)
            binding.cardView.drawArrowDefault(binding.anchorSpace)
        } else {
            // Not laid out yet, so placement waits for the first layout pass.
            view.addOnLayoutChangeListener(AnchorLayoutChangeListener2(binding, this))
        }
        binding.container.setOnClickAction(FillMenuClickHandler(this))
        binding.optionsContainer.setOnClickListener {
            childFragmentManager.popBackStack()
        }
        binding.gradientTargetContainer.setOnClickListener {
            PaletteMenuDialogFragment().show(parentFragmentManager, "PaletteMenuDialogFragment")
        }
        // Each launched collector keeps running until cancel() in onDestroyView.
        launch {
            FillMenuBucketCollector(this@FillMenuDialogFragment, binding).collect()
        }
        binding.diagonalHelpButton.setOnClickListener {
            TooltipMenuDialogFragment().show(
                parentFragmentManager,
                "TooltipMenuDialogFragment",
            )
        }
        binding.diagonalSwitch.setOnClickListener {
            fillViewModel.selectExtendFilled()
        }
        launch {
            // The click handler only asks the view model to change; the checked state always comes
            // from this flow.
            fillViewModel.isExtendFilled.collect { isActive ->
                binding.diagonalSwitch.checked = isActive
            }
        }
        binding.targetHelpButton.setOnClickListener {
            TooltipMenuDialogFragment().show(
                parentFragmentManager,
                "TooltipMenuDialogFragment",
            )
        }
        binding.twoPatternView.setOnClickListener {
            shapeViewModel.setGridStep(StepCount.TWO)
        }
        binding.fourPatternView.setOnClickListener {
            shapeViewModel.setGridStep(StepCount.FOUR)
        }
        launch {
            // At most one pattern view is active. Any other step value leaves both inactive.
            shapeViewModel.gridStep.collect { gridStep ->
                binding.twoPatternView.active = gridStep == StepCount.TWO
                binding.fourPatternView.active = gridStep == StepCount.FOUR
            }
        }
        binding.targetSwitch.setOnClickListener {
            fillViewModel.diagonallyFilled()
        }
        launch {
            FillMenuToggleCollector(this@FillMenuDialogFragment, binding).collect()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
            // The window never takes input focus, so key input goes to the window behind it.
            window?.setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE)
        }
    }

    override fun onDestroyView() {
        // Cancel before the view is destroyed so no collector writes to binding views that no
        // longer exist.
        cancel()
        super.onDestroyView()
    }
}
