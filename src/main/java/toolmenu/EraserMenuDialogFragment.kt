/*
 * Shows the eraser options as a full-screen, non-focusable dialog whose card sits next to an
 * anchor rectangle passed in the arguments. Once the view exists it places the card, either at
 * once if layout is done or through AnchorLayoutChangeListener after the next layout. It then
 * wires the pattern buttons, size stepper and nib shape selector to the activity-scoped view
 * models. Three coroutines launched on the fragment's MainScope keep the controls in sync with
 * view-model state until onDestroyView cancels the scope.
 */
package toolmenu

import tooltip.placeCard
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import app.databinding3.EraserOptionsBaseBinding
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import app.canvas.PenPattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tooltip.TooltipFactory
import ui.util.cardarrow.drawArrowDefault
import textfield.setOnClick

class EraserMenuDialogFragment :
    DialogFragment(R.layout.dialog_fragment_eraser_menu),
    CoroutineScope by MainScope() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Both view models are obtained with the activity as owner, so they are the same instances the
     * activity and its other fragments use.
     */
    val viewModel: DrawPresenter by viewModel(ownerProducer = { requireActivity() })
    val settingsViewModel: DrawViewModel by viewModel(ownerProducer = { requireActivity() })
    private val repository: TooltipFactory by inject()

    /**
     * Read once, on first use; requireArguments throws if there are no arguments, and the !!
     * throws if they hold no Rect under this key.
     */
    val anchorRect: Rect by lazy {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun onDestroyView() {
        // Cancels every coroutine launched from this MainScope, including the three collectors
        // started in onViewCreated, before super.onDestroyView() runs.
        cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // Stretching the window to fill the screen makes rootLayout cover the whole screen before
        // the card is placed in it.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val binding: EraserOptionsBaseBinding =
            androidx.databinding.DataBindingUtil.bind<EraserOptionsBaseBinding>(view)!!
        // The card's width is only meaningful after layout, so placement runs now only when layout
        // is complete with none pending. Otherwise AnchorLayoutChangeListener runs the same steps
        // after the next layout.
        if (view.isLaidOut && !view.isLayoutRequested) {
            ConstraintSet().also { cs ->
                cs.clone(binding.rootLayout)
                placeCard(
                    cs,
                    binding.anchorSpace,
                    anchorRect,
                    binding.cardView,
                    binding.cardView.width
                )
                cs.applyTo(binding.rootLayout)
                binding.cardView.drawArrowDefault(binding.anchorSpace)
            }
        } else {
            view.addOnLayoutChangeListener(AnchorLayoutChangeListener(binding,this))
        }
        binding.rootLayout.setOnClick(EraserMenuViewClickListener(this))
        binding.normalButton.setOnClickListener { viewModel.setEraserPattern(PenPattern.NORMAL) }
        binding.meshSparseButton.setOnClickListener { viewModel.setEraserPattern(PenPattern.MESH_SPARSE) }
        binding.meshCrossButton.setOnClickListener { viewModel.setEraserPattern(PenPattern.MESH_CROSS) }
        binding.meshLatticeButton.setOnClickListener { viewModel.setEraserPattern(PenPattern.MESH_LATTICE) }
        binding.meshButton.setOnClickListener { viewModel.setEraserPattern(PenPattern.MESH) }
        binding.meshCrossReverseButton.setOnClickListener { viewModel.setEraserPattern(PenPattern.MESH_CROSS_REVERSE) }
        binding.meshLatticeReverseButton.setOnClickListener { viewModel.setEraserPattern(PenPattern.MESH_LATTICE_REVERSE) }
        binding.meshSparseReverseButton.setOnClickListener { viewModel.setEraserPattern(PenPattern.MESH_SPARSE_REVERSE) }
        binding.eraserSizeStepper.apply {
            // The stepper's bounds are set to 1 and 10. Plus passes the current eraserSize plus
            // one, so 4 becomes 5, while minus is handed to StepDownAction.
            minCount = 1
            maxCount = 10
            setOnClickPlusListener {
                viewModel.onEraserSizeProgressChanged(settingsViewModel.eraserSize.value + 1)
            }
            setOnClickMinusListener(StepDownAction(this@EraserMenuDialogFragment))
            setDPSliderListener(ToolSettingsListener(this@EraserMenuDialogFragment))
        }
        // One listener serves the nib selector's help control and shows the tooltip through the
        // parent fragment manager.
        val onClickHelpListener = View.OnClickListener { view ->
            // The tooltip is built for the clicked view within the options container.
            repository.createTooltip(requireContext(), binding.rootLayout, view).show(parentFragmentManager, "TooltipDialogFragment")
        }
        binding.nibSelectView.let {
            it.setupOnClickHelpListener(onClickHelpListener)
            it.setOnClickCircleListener(CircleShapeAction(this@EraserMenuDialogFragment))
            it.setOnClickSquareListener(EraserSquareShapeAction(this@EraserMenuDialogFragment))
        }
        // continuously observe and update data
        launch { EraserCountSyncCoroutine(this@EraserMenuDialogFragment, binding).run() }
        launch { EraserNibShapeCoroutine(this@EraserMenuDialogFragment, binding).run() }
        launch { EraserStrokeTypeCoroutine(this@EraserMenuDialogFragment, binding).run() }
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        return Dialog(
            requireContext(), R.style.DrawMenuDialogTheme
        ).apply {
            // FLAG_NOT_FOCUSABLE keeps the dialog window from taking key input focus, so key input
            // goes to the focusable window behind it.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
    }
}
