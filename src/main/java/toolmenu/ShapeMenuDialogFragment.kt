/*
 * Full-screen, non-focusable dialog that shows a shape settings card beside the anchor rectangle
 * from its arguments. onViewCreated binds the layout and places the card right away, or leaves
 * placement to CardAnchorLayoutListener. It then wires the line, rectangle and circle buttons,
 * fill and fixed-ratio switches, line size stepper and nib selector to the activity-scoped view
 * models. Finally it launches six coroutines in the UiScope this class delegates to, which
 * onDestroyView cancels.
 */
package toolmenu

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import tooltip.placeCard
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import ui.util.cardarrow.drawArrowDefault
import app.databinding3.ShapeMenuBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.UiScope
import tooltip.TooltipFactory
import textfield.clicksWithinTimeframe
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter

class ShapeMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_shape_menu),
    CoroutineScope by UiScope() {
    val drawViewModel: DrawPresenter by activityViewModel()
    val shapeViewModel: DrawViewModel by activityViewModel()
    private val settings: TooltipFactory by inject()
    /**
     * Read once on first use; throws if the arguments are missing or hold no rect under the key.
     */
    val anchorRect: Rect by lazy {
        requireArguments().getParcelable("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun onDestroyView() {
        // Cancelling the scope stops all six collectors launched in onViewCreated, so none updates the
        // binding after this point.
        cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // The window fills the screen, and the card is positioned inside it through constraints.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        androidx.databinding.DataBindingUtil.bind<ShapeMenuBinding>(view)!!.apply {
            // Place the card next to the anchor once the layout is known
            if (root.isLaidOut && !root.isLayoutRequested) {
                // cardView.width is 0 before layout, so this branch needs a finished layout with
                // none pending, else the listener runs the same placement later; the set copies
                // container's constraints, lets placeCard edit them and writes them back.
                ConstraintSet().apply {
                    clone(container)
                    placeCard(this,
                        anchorSpace,
                        anchorRect,
                        cardView,
                        cardView.width
                    )
                    applyTo(container)
                }
                cardView.drawArrowDefault(anchorSpace)
            } else {
                root.addOnLayoutChangeListener(CardAnchorLayoutListener(this, this@ShapeMenuDialogFragment))
            }
            // Dismissal goes through the lambda given to clicksWithinTimeframe on container.
            container.let { layout ->
                layout.clicksWithinTimeframe {
                    this@ShapeMenuDialogFragment.dismiss()
                }
            }
            // The three shape buttons only call the presenter; the choice is not kept in this
            // fragment.
            lineButtonView.setOnClickListener { drawViewModel.onClickLine() }
            rectButtonView.setOnClickListener { drawViewModel.onClickRectanble() }
            circleButtonView.setOnClickListener { drawViewModel.onClickCircle() }
            // Each switch sends the negation of its checked property as read when the click
            // arrives.
            fillSwitch.setOnClickListener { drawViewModel.setShapeFill(!fillSwitch.checked) }
            fixedRatioSwitch.setOnClickListener { drawViewModel.setShapeFixedRatio(!fixedRatioSwitch.checked) }
            // Line size counts from 1 to 10; the plus, minus and slider handlers each receive this
            // fragment.
            shapeLineSizeStepperView.apply {
                minCount = 1
                maxCount = 10
                setOnClickPlusListener(IncrementCounterAction(this@ShapeMenuDialogFragment))
                setOnClickMinusListener(
                    OnionSkinDecrementAction(
                        this@ShapeMenuDialogFragment
                    )
                )
                setDPSliderListener(ShapeSizeSliderListener(this@ShapeMenuDialogFragment))
            }
            // The nib-shape help points at the tapped view.
            val nibHelpListener = View.OnClickListener {
                // Passes the tapped view and container to the factory and shows the result under a
                // fixed tag.
                settings.createTooltip(requireContext(), container, it)
                    .show(parentFragmentManager, "TooltipDialogFragment")
            }
            nibSelectView.apply {
                setupOnClickHelpListener(nibHelpListener)
                setOnClickCircleListener(
                    ShapeCircleShapeAction(
                        this@ShapeMenuDialogFragment
                    )
                )
                setOnClickSquareListener(
                    ShapeSquareShapeAction(
                        this@ShapeMenuDialogFragment
                    )
                )
            }
            // Six collectors keep the checkboxes, mode, count, nib and selection in sync. Each
            // runs until onDestroyView cancels the scope.
            launch { ShapeFillCheckboxCoroutine(
                this@ShapeMenuDialogFragment,
                this@apply
            ).run() }
            launch { ShapeOutlineCheckboxCoroutine(
                this@ShapeMenuDialogFragment,
                this@apply
            ).run() }
            // The two checkbox coroutines call run and the other four call collect; all of them
            // get this fragment and binding.
            launch {
                ShapeMenuModeCollector(
                    this@ShapeMenuDialogFragment,
                    this@apply
                ).collect()
            }
            launch {
                ShapeMenuCountCollector(
                    this@ShapeMenuDialogFragment,
                    this@apply
                ).collect()
            }
            launch {
                ShapeMenuNibCollector(
                    this@ShapeMenuDialogFragment,
                    this@apply
                ).collect()
            }
            launch {
                ShapeMenuSelectionCollector(
                    this@ShapeMenuDialogFragment,
                    this@apply
                ).collect()
            }
        }
    }

    /**
     * FLAG_NOT_FOCUSABLE stops the dialog window from taking input focus, so keys go to the window
     * behind while touches still land on the dialog.
     */
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?) = Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
