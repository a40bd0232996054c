/*
 * Shows a card-style popup menu for one animation frame, positioned next to an anchor rectangle
 * passed in the fragment arguments. The frame index, anchor rect and analytics tag are read lazily
 * from the arguments, and each menu action forwards that index to the activity-scoped
 * DrawPresenter and then dismisses. A stepper edits the frame's seconds, and two coroutines mirror
 * that frame's frameSeconds and isOverrideFrameSeconds back into the stepper and the reset button.
 * onDestroyView clears the Rx subscriptions and cancels the coroutine scope, so neither outlives
 * the view.
 */
package animation.framemenu

import tooltip.placeCard
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.fragment.app.DialogFragment
import app.databinding3.FrameSecondsBaseBinding as DialogFragmentAnimationFrameMenuBinding
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import tooltip.screenRect
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import textfield.setOnClick
import tooltip.TooltipDialogFragment
import ui.util.cardarrow.drawArrowDefault

class AnimationFrameMenuDialogFragment :
    DialogFragment(R.layout.dialog_fragment_animation_frame_menu), CoroutineScope {
    /**
     * Owns every coroutine started by launch in this fragment, because coroutineContext delegates
     * to it.
     */
    private val coroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
    /**
     * Releases the stepper subscription and cancels the frame collectors before the view is torn
     * down, so they stop writing into binding views that are going away.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        cancel()
        super.onDestroyView()
    }

    // The editor's presenter, shared with DrawActivity through the activity's ViewModelStore.
    private val animationFrameViewModel: DrawPresenter by activityViewModel()
    /**
     * Supplies frameViewModels, which decides whether delete is offered and which per-frame flows
     * are collected below.
     */
    private val timelineViewModel: DrawViewModel by activityViewModel()
    /**
     * getInt falls back to 0 when the key is absent, so a missing index silently targets the first
     * frame.
     */
    private val frameIndex: Int by lazy {
        requireArguments().getInt("BUNDLE_KEY_FRAME_INDEX")
    }
    /**
     * requireArguments and the not-null assertion throw if the bundle or the rect is missing, but
     * only on first access.
     */
    private val anchorViewRect: Rect by lazy {
        requireArguments().getParcelable("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }
    private val analyticsTag: String by lazy {
        requireArguments().getString("BUNDLE_KEY_ANALYTICS_TAG")!!
    }
    private val compositeDisposable = CompositeDisposable()
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Passing -1 for both sizes makes the window match its parent, so rootLayout
                // covers the screen and taps outside the card reach its dismiss handler.
                window.setLayout(
                    -1,
                    -1,
                )
            }
        }
        // bind returns null for a view that has no binding layout; the assertion turns that into
        // an immediate crash.
        val dialogFragmentAnimationFrameMenuBinding =
            DataBindingUtil.bind<DialogFragmentAnimationFrameMenuBinding>(view)!!
        val root = dialogFragmentAnimationFrameMenuBinding.root
        // The card can only be placed against the anchor rect once the root has been laid out.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(dialogFragmentAnimationFrameMenuBinding.rootLayout)
            // placeCard writes its constraints into the cloned set, and applyTo then commits them
            // to rootLayout in a single pass.
            placeCard(
                constraintSet,
                dialogFragmentAnimationFrameMenuBinding.anchorSpace,
                anchorViewRect,
                dialogFragmentAnimationFrameMenuBinding.cardView,
                dialogFragmentAnimationFrameMenuBinding.cardView.width,
            )
            constraintSet.applyTo(dialogFragmentAnimationFrameMenuBinding.rootLayout)
            dialogFragmentAnimationFrameMenuBinding.cardView.drawArrowDefault(dialogFragmentAnimationFrameMenuBinding.anchorSpace)
        } else {
            // Fallback path for the first layout pass; it runs the same placement steps as the
            // branch above.
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    changedView: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first so later layout changes do not place the
                    // card again.
                    changedView.removeOnLayoutChangeListener(this)
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(dialogFragmentAnimationFrameMenuBinding.rootLayout)
                    placeCard(
                        constraintSet,
                        dialogFragmentAnimationFrameMenuBinding.anchorSpace,
                        anchorViewRect,
                        dialogFragmentAnimationFrameMenuBinding.cardView,
                        dialogFragmentAnimationFrameMenuBinding.cardView.width,
                    )
                    constraintSet.applyTo(dialogFragmentAnimationFrameMenuBinding.rootLayout)
                    dialogFragmentAnimationFrameMenuBinding.cardView.drawArrowDefault(dialogFragmentAnimationFrameMenuBinding.anchorSpace)
                }
            })
        }
        dialogFragmentAnimationFrameMenuBinding.rootLayout.setOnClick({
            dismiss()
        })
        // Each menu action below reports frameIndex to the presenter before dismissing.
        dialogFragmentAnimationFrameMenuBinding.addFrameLeftTextView.setOnClick({
            animationFrameViewModel.addFrameLeft(frameIndex, analyticsTag)
            dismiss()
        })
        dialogFragmentAnimationFrameMenuBinding.addFrameRightTextView.setOnClick({
            animationFrameViewModel.addFrameRight(frameIndex, analyticsTag)
            dismiss()
        })
        dialogFragmentAnimationFrameMenuBinding.copyFrameTextView.setOnClick({
            animationFrameViewModel.animationOnClickCopyFrame(frameIndex)
            dismiss()
        })
        dialogFragmentAnimationFrameMenuBinding.deleteTextView.setOnClick({
            animationFrameViewModel.animationOnClickDeleteFrame(frameIndex)
            dismiss()
        })
        // The tooltip is anchored at the help button's screen rect and shown through
        // parentFragmentManager.
        dialogFragmentAnimationFrameMenuBinding.helpClickableView.setOnClick({
            TooltipDialogFragment.newInstance(
                listOf(
                    getString(R.string.seconds_per_specific_frame_help),
                ),
                emptyList(),
                dialogFragmentAnimationFrameMenuBinding.helpButtonView.screenRect(),
            ).show(parentFragmentManager, "TooltipDialogFragment")
        })
        // With a single entry in frameViewModels no delete option is offered.
        dialogFragmentAnimationFrameMenuBinding.deleteTextView.visibility =
            if (timelineViewModel.frameViewModels.value.size > 1) View.VISIBLE else View.GONE
        // The stepper runs from 0.01 to 10 seconds in steps of 0.1.
        dialogFragmentAnimationFrameMenuBinding.stepperView.minValue = 0.01f
        dialogFragmentAnimationFrameMenuBinding.stepperView.maxValue = 10.0f
        dialogFragmentAnimationFrameMenuBinding.stepperView.stepValue = 0.1f
        dialogFragmentAnimationFrameMenuBinding.stepperView.setOnClickPlusListener {
            // The new value is computed here from the current stepper value, for example 1.0
            // becomes 1.1 and is passed as seconds.
            animationFrameViewModel.increaseFrameSeconds(
                seconds = dialogFragmentAnimationFrameMenuBinding.stepperView.value + 0.1f,
                index = frameIndex,
            )
        }
        dialogFragmentAnimationFrameMenuBinding.stepperView.setOnClickMinusListener {
            animationFrameViewModel.decreaseFrameSeconds(
                seconds = dialogFragmentAnimationFrameMenuBinding.stepperView.value - 0.1f,
                index = frameIndex,
            )
        }
        // Typed input goes straight to setFrameSeconds; the subscription is kept in the composite
        // so onDestroyView releases it.
        val inputValueObserver = dialogFragmentAnimationFrameMenuBinding.stepperView.inputValueObserver
        val observer = inputValueObserver.subscribe(
            Consumer<Float> { value ->
                animationFrameViewModel.setFrameSeconds(
                    seconds = value,
                    index = frameIndex,
                )
            },
        )
        compositeDisposable.add(observer)
        // Reset hands the whole frame back to the presenter. The button's enabled state is driven
        // by the isOverrideFrameSeconds collector below.
        dialogFragmentAnimationFrameMenuBinding.resetButtonView.setOnClickListener({
            animationFrameViewModel.resetFrameSeconds(frameIndex)
        })
        // The frame is looked up once in the list snapshot taken at this point, so an index past
        // the end throws here. The collector keeps running until onDestroyView cancels the scope.
        launch {
            timelineViewModel.frameViewModels.value[frameIndex].frameSeconds.collect { value ->
                dialogFragmentAnimationFrameMenuBinding.stepperView.value = value
            }
        }
        launch {
            // The reset button is enabled only while the frame's override flag is true.
            timelineViewModel.frameViewModels.value[frameIndex].isOverrideFrameSeconds.collect { value ->
                dialogFragmentAnimationFrameMenuBinding.resetButtonView.setEnabled(value)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog = Dialog(requireContext(), R.style.DrawMenuDialogTheme)
        .apply {
            // FLAG_NOT_FOCUSABLE stops the dialog window from taking input focus away from the
            // window behind it.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            )
        }
}
