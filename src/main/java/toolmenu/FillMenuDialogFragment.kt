/*
 * Shows the fill tool menu as a full-screen, non-focusable dialog whose card sits next to an
 * anchor rectangle taken from the arguments. The card is placed right away if the view is already
 * laid out, otherwise through FillMenuAnchorLayoutListener on the next layout. Click handlers only
 * forward choices to the presenter, and separate coroutines collect state back into the switches
 * and pattern views. Those coroutines run in uiScope, which onDestroyView cancels.
 */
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
import app.canvas.FillType
import app.canvas.StepCount
import app.databinding3.BucketGradientBinding
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import app.ui.UiScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.util.cardarrow.drawArrowDefault
import textfield.setOnClick
import tooltip.TooltipDialogFragment
import tooltip.screenRect
import kotlin.coroutines.CoroutineContext

class FillMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_fill_menu),  CoroutineScope {

    /**
     * Backs this fragment's CoroutineScope, so every launch in onViewCreated runs here until
     * onDestroyView cancels it.
     */
    private val uiScope = UiScope()

    override val coroutineContext: CoroutineContext
        get() = uiScope.coroutineContext

    val fillViewModel: DrawPresenter by activityViewModel()
    val shapeViewModel: DrawViewModel by activityViewModel()

    /**
     * Read on first access from the arguments, and the key must hold a Rect or the !! throws; the
     * layout listener reads the same value.
     */
    val anchorRectLazy: Lazy<Rect> = lazy {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stretches the dialog window to fill the screen so the card can be positioned anywhere
        // inside the container.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        val binding = androidx.databinding.DataBindingUtil.bind<BucketGradientBinding>(view)!!

        // Layout
        if (view.isLaidOut && !view.isLayoutRequested) {
            // Reached only when the view is laid out with no layout pending, so cardView.width
            // holds a real size; before layout it would read 0.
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
            // Placement waits for the first layout; the listener repeats the same steps and then
            // unregisters itself.
            view.addOnLayoutChangeListener(FillMenuAnchorLayoutListener(binding, this))
        }
        binding.container.setOnClick(FillMenuClickHandler(this))
        binding.bucketContainer.setOnClickListener {
            fillViewModel.setFillType(FillType.BUCKET)
        }
        binding.gradientContainer.setOnClickListener {
            fillViewModel.setFillType(FillType.GRADIENT)
        }
        launch {
            FillMenuBucketCollector(this@FillMenuDialogFragment, binding).collect()
        }
        binding.diagonalHelpButton.setOnClickListener {
            TooltipDialogFragment.newInstance(
                listOf(getString(R.string.bucket_diagonal_help)),
                emptyList(),
                binding.diagonalHelpButton.screenRect(),
            ).show(parentFragmentManager, "TooltipDialogFragment")
        }
        binding.diagonalSwitch.setOnClickListener {
            fillViewModel.setBucketDiagonal(!binding.diagonalSwitch.checked)
        }
        launch {
            // The click handler only asks the presenter to change; the checked state always comes
            // from this flow.
            FillMenuToggleCollector(this@FillMenuDialogFragment, binding).collect()
        }
        binding.targetHelpButton.setOnClickListener {
            TooltipDialogFragment.newInstance(
                listOf(getString(R.string.gradient_target_entire_layer_help)),
                emptyList(),
                binding.targetHelpButton.screenRect(),
            ).show(parentFragmentManager, "TooltipDialogFragment")
        }
        binding.twoPatternView.setOnClickListener {
            fillViewModel.setGradientStep(StepCount.TWO)
        }
        binding.fourPatternView.setOnClickListener {
            fillViewModel.setGradientStep(StepCount.FOUR)
        }
        launch {
            shapeViewModel.gridStep.collect { gridStep ->
                binding.twoPatternView.active = gridStep == StepCount.TWO
                binding.fourPatternView.active = gridStep == StepCount.FOUR
            }
        }
        binding.targetSwitch.setOnClickListener {
            // Same pattern as the diagonal switch: request the opposite value and let
            // FillMenuCheckedCollector set the checked state.
            fillViewModel.setGradientTargetEntireLayer(!binding.targetSwitch.checked)
        }
        launch {
            FillMenuCheckedCollector(this@FillMenuDialogFragment, binding).collect()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
            // FLAG_NOT_FOCUSABLE keeps the dialog from taking key input focus, so the window
            // behind keeps it.
            window?.setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE)
        }
    }

    override fun onDestroyView() {
        // Cancels uiScope so the collectors stop writing to views before the view is destroyed.
        cancel()
        super.onDestroyView()
    }
}
