/*
 * Shows a full-screen, non-focusable dialog whose card sits beside the rectangle passed in the
 * arguments, with switches for the select-resize options and a row for a custom draw size. The
 * card is placed at once if the root view is already laid out; otherwise it is placed once from a
 * layout listener. Switch taps go to the activity-scoped DrawPresenter. The size row opens
 * CustomDrawSizeDialogFragment, and the chosen size comes back through onCustomDrawSizeChanged
 * into defaultSizeState. Three view updaters run in this fragment's own main scope, and
 * onDestroyView cancels that scope.
 */
package toolmenu

import tooltip.placeCard
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import ui.util.cardarrow.CardArrow
import textfield.setOnClick
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import app.databinding3.SwitchBaseBinding
import app.drawsize.CustomDrawSizeDialogFragment
import app.drawsize.CustomDrawSizeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SelectResizeMenuFragment :
    DialogFragment(R.layout.dialog_fragment_select_resize_menu),
    CustomDrawSizeListener, CoroutineScope {

    /**
     * Main-dispatcher scope; the collectors launched in onViewCreated run here and update views on the main
     * thread.
     */
    private val job = MainScope()
    /**
     * Routes launch and cancel() in this class to the MainScope above.
     */
    override val coroutineContext get() = job.coroutineContext

    /**
     * Both view models are activity-scoped, so the state set here outlives the dialog.
     */
    private val viewModel by activityViewModel<DrawPresenter>()
    internal val resizeViewModel by activityViewModel<DrawViewModel>()

    /**
     * Read on first use; requireArguments and the !! throw if the bundle or this entry is missing.
     */
    private val anchorRect: Rect by lazy {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    private val defaultSize: DPDrawSize by lazy {
        requireArguments().getParcelable<DPDrawSize>("BUNDLE_KEY_DEFAULT_SPECIFICATION_SIZE")!!
    }

    /**
     * Starts at the size from the arguments and is overwritten by onCustomDrawSizeChanged, so
     * reopening the size dialog offers the last chosen size.
     */
    internal val defaultSizeState by lazy {
        MutableStateFlow(defaultSize)
    }

    override fun onDestroyView() {
        // Cancels every coroutine launched in onViewCreated, so none of them writes to the binding
        // after the view is gone.
        cancel()
        super.onDestroyView()
    }

    // region CustomDrawSizeListener implementations

    override fun onCustomDrawSizeChanged(drawSize: DPDrawSize) {
        // The size is stored first, so the next size dialog opens with it, and is then sent to the
        // presenter.
        defaultSizeState.value = drawSize
        viewModel.applyDrawSize(drawSize)
    }

    // endregion

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // The window fills the screen, so taps outside the card land on the container, which
        // dismisses the dialog.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        val binding = androidx.databinding.DataBindingUtil.bind<SwitchBaseBinding>(view)!!
        // The card width only holds a real value after layout. If layout is done and none is
        // pending, the card is placed now; otherwise placement waits for the next layout pass.
        if (view.isLaidOut && !view.isLayoutRequested) {
            val set = ConstraintSet().apply { clone(binding.container) }
            val anchorView = binding.anchorSpace
            val anchorRect = anchorRect
            val targetView = binding.cardView
            val targetWidth = binding.cardView.width
            placeCard(
                set,
                anchorView,
                anchorRect,
                targetView,
                targetWidth
            )
            set.applyTo(binding.container)
            CardArrow.drawArrowDefault(
                targetView,
                anchorView
            )
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before placing, so the layout that applyTo triggers does not place
                    // the card again.
                    view.removeOnLayoutChangeListener(this)
                    val set = ConstraintSet()
                    set.clone(binding.container)
                    val anchorView = binding.anchorSpace
                    val anchorRect = anchorRect
                    val targetView = binding.cardView
                    val targetWidth = binding.cardView.width
                    placeCard(
                        set,
                        anchorView,
                        anchorRect,
                        targetView,
                        targetWidth
                    )
                    set.applyTo(binding.container)
                    CardArrow.drawArrowDefault(
                        targetView,
                        anchorView
                    )
                }
            })
        }

        // region setup UI clickListeners

        binding.container.setOnClick {
            dismiss()
        }

        binding.sizeSpecificationValueContainer.setOnClick {
            // The size dialog gets the latest chosen size, the view model's current draw size as
            // the maximum, and the ruler-visible flag as the fixed-aspect-ratio setting.
            val defaultDrawSize = defaultSizeState.value
            val maxDrawSize = resizeViewModel.drawSize.value
            val isFixedAspectRatio = resizeViewModel.isRulerVisible.value
            CustomDrawSizeDialogFragment().also {
                val bundle = Bundle()
                bundle.putParcelable("BUNDLE_KEY_DEFAULT_DRAW_SIZE", defaultDrawSize)
                bundle.putParcelable("BUNDLE_KEY_MAX_DRAW_SIZE", maxDrawSize)
                bundle.putBoolean("BUNDLE_KEY_IS_FIXED_ASPECT_RATIO", isFixedAspectRatio)
                it.setArguments(bundle)
                it.show(parentFragmentManager, "CreateDrawSizeDialogFragment")
            }
        }
        binding.enableTouchSwitch.setOnClickListener {
            // Sends the opposite of the value the switch shows when the click arrives.
            viewModel.setSelectResizeEnableTouch(!binding.enableTouchSwitch.checked)
        }
        // Unlike the touch switch, this one calls dismiss() after applying.
        binding.fixedRatioSwitch.setOnClickListener {
            viewModel.setSelectResizeFixedRatio(!binding.fixedRatioSwitch.checked)
            dismiss()
        }

        // endregion

        /* Observers */
        launch {
            // Each updater runs in its own coroutine, so one that keeps suspending does not stop
            // the others from starting.
            SelectResizeCheckedCollector(this@SelectResizeMenuFragment, binding).collect()
        }
        launch {
            SelectResizeFlagCollector(this@SelectResizeMenuFragment, binding).collect()
        }
        launch {
            SizeLabelUpdater(this@SelectResizeMenuFragment, binding).update()
        }
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme).also {
            // Passing the flag as both value and mask sets only FLAG_NOT_FOCUSABLE, so the dialog
            // window never takes key input focus.
            it.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
    }
}
