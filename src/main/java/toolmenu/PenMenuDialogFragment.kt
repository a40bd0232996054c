package toolmenu

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.P
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.o_2
import cardarrow.drawArrowDefault
import app.ui.clicks.EditClickListener
import app.ui.clicks.PaletteClickListener
import app.ui.clicks.ScreenClickListener
import app.databinding3.PenSettingsBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listener.ClickDispatcher
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import textfield.EndIconClickListener
import tooltip.TooltipFactory
import util.clicksWithinTimeframe
import app.draw.controller.DrawViewModel
import app.draw.controller.EditorViewModel

class PenMenuDialogFragment : o_2(R.layout.dialog_fragment_pen_menu),
    CoroutineScope by MainScope() {
    val drawViewModel: EditorViewModel by activityViewModel()
    val penViewModel: DrawViewModel by activityViewModel()
    private val settings: TooltipFactory by inject()
    /**
     * Lazy, so the bundle is read on first use. It throws if the key is absent.
     */
    val anchorRect: Rect by lazy {
        p1().getParcelable("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun b1() {
        // Cancelling the scope stops every collector launched in j1, so none keeps writing into
        // the binding after this point.
        cancel()
        super.b1()
    }

    override fun j1(view: View) {
        // The window is sized to the full screen so the container covers everything around the
        // card and takes those taps.
        j0?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        PenSettingsBaseBinding.bind(view).apply {
            // Place the card next to the anchor once the layout is known
            if (root.isLaidOut && !root.isLayoutRequested) {
                ConstraintSet().apply {
                    d(container)
                    P(
                        anchorSpace,
                        anchorRect,
                        cardView,
                        cardView.width
                    )
                    a(container)
                }
                cardView.drawArrowDefault(anchorSpace)
            } else {
                root.addOnLayoutChangeListener(AnchorLayoutListener2(this, this@PenMenuDialogFragment))
            }
            container.let { layout ->
                layout.clicksWithinTimeframe {
                    this@PenMenuDialogFragment.o()
                }
            }
            normalPenButton.setOnClickListener(ModeClickListener(this@PenMenuDialogFragment, modeIndex = 0))
            // This shares modeIndex 0 with the normal pen button. Only the listener class differs.
            meshSparsePenButton.setOnClickListener(SparseMeshClickListener(this@PenMenuDialogFragment, modeIndex = 0))
            meshCrossPenButton.setOnClickListener(ScreenClickListener(this@PenMenuDialogFragment, 8))
            meshLatticePenButton.setOnClickListener(EditClickListener(this@PenMenuDialogFragment, 7))
            meshPenButton.setOnClickListener(PaletteClickListener(this@PenMenuDialogFragment, 6))
            meshCrossReversePenButton.setOnClickListener(
                EndIconClickListener(this@PenMenuDialogFragment, 10)
            )
            meshLatticeReversePenButton.setOnClickListener(
                ClickDispatcher(this@PenMenuDialogFragment, 12)
            )
            meshSparseReversePenButton.setOnClickListener(
                ModeClickListener(this@PenMenuDialogFragment, modeIndex = 1)
            )
            penSizeStepper.apply {
                // The stepper is bounded to the range 1 to 10.
                minCount = 1
                maxCount = 10
                setOnClickPlusListener(IncrementCounterAction(this@PenMenuDialogFragment))
                setOnClickMinusListener(DecrementAction(this@PenMenuDialogFragment))
                setDPSliderListener(BrushSizeSliderListener(this@PenMenuDialogFragment))
            }
            helpClickable.setOnClickListener(
                PenHelpClickListener(this@PenMenuDialogFragment, this, 1)
            )
            penSettingsCheck.setOnClickListener(SparseMeshClickListener(this@PenMenuDialogFragment, modeIndex = 1))
            // The same help listener class serves both help targets, told apart by the last
            // argument (1 above, 0 here).
            val nibHelpListener = PenHelpClickListener(this@PenMenuDialogFragment, this, 0)
            (nibSelectView).apply {
                setupOnClickHelpListener(nibHelpListener)
                setOnClickCircleListener(PenCircleShapeAction(this@PenMenuDialogFragment))
                setOnClickSquareListener(PenSquareShapeAction(this@PenMenuDialogFragment))
            }
            // Four collectors run on the main dispatcher from MainScope, so they may touch views
            // directly. Each runs until b1 cancels the scope.
            launch { PenMenuCheckedCollector(
                this@PenMenuDialogFragment,
                this@apply
            ).update() }
            launch {
                PenMenuCountCollector(
                    this@PenMenuDialogFragment,
                    this@apply
                ).update()
            }
            launch {
                PenMenuStrokeCollector(
                    this@PenMenuDialogFragment,
                    this@apply
                ).update()
            }
            launch {
                PenMenuNibCollector(
                    this@PenMenuDialogFragment,
                    this@apply
                ).update()
            }
        }
    }

    override fun y1() = Dialog(q1(), R.style.DrawMenuDialogTheme).apply {
        // The flag is set when the dialog is created, so it never takes input focus and key input
        // stays with the window behind.
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
