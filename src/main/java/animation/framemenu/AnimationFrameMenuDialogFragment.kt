package animation.framemenu

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.u0_2
import app.databinding.DialogFragmentAnimationFrameMenuBinding
import app.draw.controller.DrawViewModel
import app.draw.controller.EditorViewModel
import app.support.ViewRects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import textfield.setOnClick
import tooltip.TooltipDialogFragment
import ui.util.cardarrow.drawArrowDefault

/**
 * Frame menu card anchored to a rect; its arguments are read lazily from the bundle, so they must
 * be present before the view is created.
 */
class AnimationFrameMenuDialogFragment :
    DialogFragment(R.layout.dialog_fragment_animation_frame_menu), CoroutineScope {
    private val coroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
    /**
     * Disposes the stepper subscription and cancels the main-scope coroutines, so no collector
     * writes to the binding after teardown.
     */
    override fun b1() {
        compositeDisposable.e()
        cancel()
        super.b1()
    }

    /**
     * Resolved without locking, so first access must come from a single thread.
     */
    private val animationFrameViewModel: EditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val owner: u0_2 = n1()
        kr.a_2.b(
            EditorViewModel::class,
            owner.X0(),
            u0(),
            null,
            androidx.activity.u_2.y(this),
            null,
        )
    }
    private val timelineViewModel: DrawViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val owner: u0_2 = n1()
        kr.a_2.b(
            DrawViewModel::class,
            owner.X0(),
            u0(),
            null,
            androidx.activity.u_2.y(this),
            null,
        )
    }
    /**
     * Bundle.getInt yields 0 when the key is absent, so a missing index silently targets the first
     * entry.
     */
    private val frameIndex: Int by lazy {
        p1().getInt("BUNDLE_KEY_FRAME_INDEX")
    }
    private val anchorViewRect: Rect by lazy {
        // Throws on first access if the rect was not supplied.
        p1().getParcelable("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }
    private val analyticsTag: String by lazy {
        p1().getString("BUNDLE_KEY_ANALYTICS_TAG")!!
    }
    private val compositeDisposable = wg.a_2()
    override fun j1(view: View) {
        val dialog = this.j0
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // MATCH_PARENT in both directions, so the full-size container receives taps
                // outside the card.
                window.setLayout(
                    -1,
                    -1,
                )
            }
        }
        val dialogFragmentAnimationFrameMenuBinding =
            ViewDataBinding.d(
                R.layout.dialog_fragment_animation_frame_menu,
                view,
                null,
            ) as DialogFragmentAnimationFrameMenuBinding
        val root = dialogFragmentAnimationFrameMenuBinding.e
        // The card can only be placed against the anchor rect once the root has been laid out.
        if (p3.b0_2.g_2.c(root) && !root.isLayoutRequested) {
            val constraintSet = ConstraintSet()
            constraintSet.d(dialogFragmentAnimationFrameMenuBinding.container)
            androidx.activity.u_2.P(
                constraintSet,
                dialogFragmentAnimationFrameMenuBinding.anchorSpace,
                anchorViewRect,
                dialogFragmentAnimationFrameMenuBinding.cardView,
                dialogFragmentAnimationFrameMenuBinding.cardView.getWidth(),
            )
            constraintSet.a(dialogFragmentAnimationFrameMenuBinding.container)
            dialogFragmentAnimationFrameMenuBinding.cardView.drawArrowDefault(dialogFragmentAnimationFrameMenuBinding.anchorSpace)
        } else {
            // Removes itself on the first callback so the card is placed once, not again on every
            // later relayout.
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
                    changedView.removeOnLayoutChangeListener(this)
                    val constraintSet = ConstraintSet()
                    constraintSet.d(dialogFragmentAnimationFrameMenuBinding.container)
                    androidx.activity.u_2.P(
                        constraintSet,
                        dialogFragmentAnimationFrameMenuBinding.anchorSpace,
                        anchorViewRect,
                        dialogFragmentAnimationFrameMenuBinding.cardView,
                        dialogFragmentAnimationFrameMenuBinding.cardView.getWidth(),
                    )
                    constraintSet.a(dialogFragmentAnimationFrameMenuBinding.container)
                    dialogFragmentAnimationFrameMenuBinding.cardView.drawArrowDefault(dialogFragmentAnimationFrameMenuBinding.anchorSpace)
                }
            })
        }
        // Taps that miss the menu items land on the container.
        dialogFragmentAnimationFrameMenuBinding.container.setOnClick({
            o()
        })
        dialogFragmentAnimationFrameMenuBinding.addFrameLeftTextView.setOnClick({
            animationFrameViewModel.addFrameLeft(frameIndex, analyticsTag)
            o()
        })
        dialogFragmentAnimationFrameMenuBinding.addFrameRightTextView.setOnClick({
            animationFrameViewModel.addFrameRight(frameIndex, analyticsTag)
            o()
        })
        dialogFragmentAnimationFrameMenuBinding.copyFrameTextView.setOnClick({
            animationFrameViewModel.copyFrame(frameIndex, analyticsTag)
            o()
        })
        dialogFragmentAnimationFrameMenuBinding.deleteTextView.setOnClick({
            animationFrameViewModel.deleteFrame(frameIndex, analyticsTag)
            o()
        })
        dialogFragmentAnimationFrameMenuBinding.frameSecondsHelpClickable.setOnClick({
            TooltipDialogFragment.newInstance(
                listOf(
                    N0(R.string.seconds_per_specific_frame_help),
                ),
                emptyList(),
                ViewRects.getRect(dialogFragmentAnimationFrameMenuBinding.frameSecondsHelpButtonView),
            ).C1(I0(), "TooltipDialogFragment")
        })
        // With a single entry in recentColors no delete option is offered.
        dialogFragmentAnimationFrameMenuBinding.deleteTextView.visibility =
            if (timelineViewModel.recentColors.value.size > 1) View.VISIBLE else View.GONE
        dialogFragmentAnimationFrameMenuBinding.stepperView.setMinValue(0.01f)
        dialogFragmentAnimationFrameMenuBinding.stepperView.setMaxValue(10.0f)
        dialogFragmentAnimationFrameMenuBinding.stepperView.setStepValue(0.1f)
        // Requests the current value plus one step, e.g. 1.0 becomes 1.1.
        dialogFragmentAnimationFrameMenuBinding.stepperView.setOnClickPlusListener {
            animationFrameViewModel.increaseFrameSeconds(
                seconds = dialogFragmentAnimationFrameMenuBinding.stepperView.getValue() + 0.1f,
                index = frameIndex,
            )
        }
        // Requests the current value minus one step, e.g. 1.0 becomes 0.9.
        dialogFragmentAnimationFrameMenuBinding.stepperView.setOnClickMinusListener {
            animationFrameViewModel.decreaseFrameSeconds(
                seconds = dialogFragmentAnimationFrameMenuBinding.stepperView.getValue() - 0.1f,
                index = frameIndex,
            )
        }
        // Typed input goes straight to setFrameSeconds; the subscription is kept in the composite
        // so b1 releases it.
        val inputValueObserver = dialogFragmentAnimationFrameMenuBinding.stepperView.inputValueObserver
        val observer = bh.e_2(
            yg.c_2<Float> { value ->
                animationFrameViewModel.setFrameSeconds(
                    seconds = value,
                    index = frameIndex,
                )
            },
            ah.a_2.e,
        )
        inputValueObserver.a(observer)
        compositeDisposable.c(observer)
        dialogFragmentAnimationFrameMenuBinding.resetButtonView.setOnClickListener({
            animationFrameViewModel.resetFrameSeconds(frameIndex)
        })
        // The element is picked once, when the coroutine starts, and this throws if frameIndex is
        // out of range.
        launch {
            timelineViewModel.recentColors.value[frameIndex].frameSeconds.collect { value ->
                dialogFragmentAnimationFrameMenuBinding.stepperView.setValue(value.toFloat())
            }
        }
        // Reset is enabled only while isOverrideFrameSeconds emits true.
        launch {
            timelineViewModel.recentColors.value[frameIndex].isOverrideFrameSeconds.collect { value ->
                dialogFragmentAnimationFrameMenuBinding.resetButtonView.setEnabled(value)
            }
        }
    }

    override fun y1(): Dialog = Dialog(q1(), R.style.DrawMenuDialogTheme)
        .apply {
            // FLAG_NOT_FOCUSABLE keeps input focus and the soft keyboard with the window behind
            // the dialog.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            )
        }
}
