/*
 * Full-screen, non-focusable dialog that shows a pen settings card next to an anchor rectangle
 * passed in its arguments. onViewCreated binds the layout and places the card right away if layout
 * has already happened; otherwise it hands placement to PenMenuAnchorLayoutListener. It then wires
 * the pattern buttons, size stepper, help tooltips, pixel-perfect switch and nib selector to the
 * two activity-scoped view models and launches four collectors. Those collectors live in the
 * MainScope this class delegates to, which onDestroyView cancels before the view is torn down.
 */
package toolmenu

import android.app.Dialog
import android.graphics.Rect
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import tooltip.placeCard
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import ui.util.cardarrow.drawArrowDefault
import app.canvas.PenPattern
import app.databinding3.PenSettingsBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tooltip.TooltipDialogFragment
import tooltip.TooltipFactory
import tooltip.TooltipImage
import tooltip.screenRect
import textfield.clicksWithinTimeframe
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter

class PenMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_pen_menu),
    CoroutineScope by MainScope() {
    /**
     * Both view models come from the activity's store, so this menu shares their state with the
     * activity and with anything else that obtains them the same way.
     */
    val drawViewModel: DrawPresenter by activityViewModel()
    val penViewModel: DrawViewModel by activityViewModel()
    private val settings: TooltipFactory by inject()
    /**
     * Read once on first use, from onViewCreated or the layout listener; requireArguments throws
     * when no arguments were set, and the !! throws when the key holds nothing.
     */
    val anchorRect: Rect by lazy {
        requireArguments().getParcelable("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun onDestroyView() {
        // Cancelling the scope stops every collector launched in onViewCreated, so none keeps writing into
        // the binding after this point.
        cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // The dialog window fills the screen, and the card is then positioned inside it through
        // constraints.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        androidx.databinding.DataBindingUtil.bind<PenSettingsBaseBinding>(view)!!.apply {
            // Place the card next to the anchor once the layout is known
            if (root.isLaidOut && !root.isLayoutRequested) {
                // Before the first layout cardView.width is 0, so placement runs here only when
                // the root is laid out with no layout pending; otherwise the listener does the
                // same work after the next layout.
                ConstraintSet().apply {
                    clone(penSettingsLayout)
                    placeCard(this,
                        anchorSpace,
                        anchorRect,
                        cardView,
                        cardView.width
                    )
                    applyTo(penSettingsLayout)
                }
                cardView.drawArrowDefault(anchorSpace)
            } else {
                root.addOnLayoutChangeListener(PenMenuAnchorLayoutListener(this, this@PenMenuDialogFragment))
            }
            // Dismissal goes through the lambda handed to clicksWithinTimeframe on the root
            // layout.
            penSettingsLayout.let { layout ->
                layout.clicksWithinTimeframe {
                    this@PenMenuDialogFragment.dismiss()
                }
            }
            // Each of the eight buttons sends one fixed PenPattern; nothing is stored in this
            // fragment, so the presenter holds the current choice.
            normalPenButton.setOnClickListener { drawViewModel.setPenPattern(PenPattern.NORMAL) }
            meshSparsePenButton.setOnClickListener { drawViewModel.setPenPattern(PenPattern.MESH_SPARSE) }
            meshCrossPenButton.setOnClickListener { drawViewModel.setPenPattern(PenPattern.MESH_CROSS) }
            meshLatticePenButton.setOnClickListener { drawViewModel.setPenPattern(PenPattern.MESH_LATTICE) }
            meshPenButton.setOnClickListener { drawViewModel.setPenPattern(PenPattern.MESH) }
            meshCrossReversePenButton.setOnClickListener {
                drawViewModel.setPenPattern(PenPattern.MESH_CROSS_REVERSE)
            }
            meshLatticeReversePenButton.setOnClickListener {
                drawViewModel.setPenPattern(PenPattern.MESH_LATTICE_REVERSE)
            }
            meshSparseReversePenButton.setOnClickListener {
                drawViewModel.setPenPattern(PenPattern.MESH_SPARSE_REVERSE)
            }
            // The stepper counts from 1 to 10; its plus, minus and slider handlers each receive
            // this fragment.
            penSizeStepper.apply {
                minCount = 1
                maxCount = 10
                setOnClickPlusListener(EraserIncrementSizeAction(this@PenMenuDialogFragment))
                setOnClickMinusListener(EraserDecrementSizeAction(this@PenMenuDialogFragment))
                setDPSliderListener(BrushSizeSliderListener(this@PenMenuDialogFragment))
            }
            // The pixel-perfect help: one description with the off and on example images.
            helpClickable.setOnClickListener {
                // Both images are 96 by 96, and the tooltip anchors on helpButton's rectangle even
                // though helpClickable takes the tap.
                TooltipDialogFragment.newInstance(
                    listOf(getString(R.string.pixel_perfect_description)),
                    listOf(
                        TooltipImage(R.drawable.pixelperfect_off, Size(96, 96), R.string.pixelperfect_off),
                        TooltipImage(R.drawable.pixelperfect_on, Size(96, 96), R.string.pixelperfect_on),
                    ),
                    helpButton.screenRect(),
                ).show(parentFragmentManager, "TooltipDialogFragment")
            }
            pixelPerfectSwitch.setOnClickListener {
                // Sends the negation of the pen view model's isLocked value, as read at the moment
                // of the click.
                drawViewModel.onCheckedChangedPixelPerfectSwitch(!penViewModel.isLocked.value)
            }
            // The nib-shape help points at the tapped view.
            val nibHelpListener = View.OnClickListener {
                // it is the tapped view; the tooltip is shown under the same tag as the
                // pixel-perfect help.
                settings.createTooltip(requireContext(), penSettingsLayout, it)
                    .show(parentFragmentManager, "TooltipDialogFragment")
            }
            (nibSelectView).apply {
                setupOnClickHelpListener(nibHelpListener)
                setOnClickCircleListener(BrushCircleShapeAction(this@PenMenuDialogFragment))
                setOnClickSquareListener(BrushSquareShapeAction(this@PenMenuDialogFragment))
            }
            // Four collectors run on the main dispatcher from MainScope, so they may touch views
            // directly. Each runs until onDestroyView cancels the scope.
            launch { PenMenuCheckedCollector(
                this@PenMenuDialogFragment,
                this@apply
            ).collect() }
            // Every collector gets the fragment and this binding; launch returns at once, so
            // onViewCreated finishes while they keep running.
            launch {
                PenMenuCountCollector(
                    this@PenMenuDialogFragment,
                    this@apply
                ).collect()
            }
            launch {
                PenMenuStrokeCollector(
                    this@PenMenuDialogFragment,
                    this@apply
                ).collect()
            }
            launch {
                PenMenuNibCollector(
                    this@PenMenuDialogFragment,
                    this@apply
                ).collect()
            }
        }
    }

    /**
     * FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus, so key input stays with
     * the window behind it while touches on the dialog still reach it.
     */
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?) = Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
