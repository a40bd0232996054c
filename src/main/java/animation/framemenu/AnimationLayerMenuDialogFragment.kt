/*
 * Shows a floating menu of actions for one animation layer, pointing at a screen rectangle passed
 * in the arguments. On view creation it hides the actions that do not fit the layer's position or
 * the layer count. It places the card beside or above the anchor now if the root is already laid
 * out, or else hands that to CardPositionLayoutListener. The opacity bar follows the shared view
 * model's opacity flow through a coroutine that onDestroyView cancels. Each action calls the
 * presenter and then dismisses.
 */
package animation.framemenu

import textfield.setOnClick
import tooltip.placeCardBeside
import tooltip.placeCardCentered
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import app.databinding3.FrameSettingsBaseBinding
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import app.settings.AppSettings
import app.ui.UiScope
import app.ui.dpToPx
import app.ui.dpToPxInt
import tooltip.screenRect
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tooltip.TooltipDialogFragment
import ui.util.cardarrow.drawArrowDefault
import ui.util.cardarrow.drawBottomArrow

/**
 * The fragment is its own CoroutineScope using UiScope's context, so anything launched in
 * onViewCreated stops when cancel() runs in onDestroyView.
 */
class AnimationLayerMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_animation_layer_menu), CoroutineScope {
    private val coroutineHolder = UiScope()
    override val coroutineContext = coroutineHolder.coroutineContext
    /**
     * Both view models come from the host activity's scope, so they are shared with other
     * fragments of that activity rather than owned by this dialog.
     */
    internal val layerViewModel: DrawPresenter by activityViewModel()
    private val layerListViewModel: DrawViewModel by activityViewModel()
    private val settingsRepository: AppSettings by inject()

    /**
     * Higher index means higher layer. A missing key reads as 0, the same value as DEFAULT_VALUE,
     * so the menu then acts as if the bottom layer were chosen.
     */
    val layerIndex by lazy {
        requireArguments().getInt("BUNDLE_KEY_LAYER_INDEX")
    }

    /**
     * Must be present in the arguments, or the !! throws on first access. It is internal so the
     * listener classes can read it.
     */
    internal val anchorViewRect by lazy {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
            // The window never takes input focus, so it gets no key events and does not raise the
            // soft keyboard.
            window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    override fun onDestroyView() {
        // Cancelling before the view goes away stops the opacity collector from writing to seek
        // bar views that no longer exist.
        cancel()
        super.onDestroyView()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window fills the screen, so a tap anywhere outside the card can reach the
        // container's dismiss handler.
        this.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val binding = androidx.databinding.DataBindingUtil.bind<FrameSettingsBaseBinding>(view)!!
        // If the layer list has no value yet, this counts as 0 layers.
        val maxLayerNum = layerListViewModel.layers.value?.size ?: 0
        binding.mergeBottomContainer.visibility = if (layerIndex == DEFAULT_VALUE) View.GONE else View.VISIBLE
        // With 3 layers, index 2 hides "move above". Index 0 hides merge and "move below", so
        // every move that is shown stays in the range 0 to size-1.
        binding.moveAboveContainer.visibility = if (layerIndex >= maxLayerNum - 1) View.GONE else View.VISIBLE
        binding.moveBelowContainer.visibility = if (layerIndex == DEFAULT_VALUE) View.GONE else View.VISIBLE
        // Delete is hidden when at most one layer exists.
        binding.deleteTextView.visibility = if ((layerListViewModel.layers.value?.size ?: 0) <= 1) View.GONE else View.VISIBLE

        // Before layout the card's height is 0, so placement waits for the first layout pass.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            // Without room above the anchor the card goes beside it, otherwise above it.
            if (anchorViewRect.top - binding.cardView.height - dpToPx(32F) < 0) {
                // Example at density 2: anchor top 300, card height 250, 32dp is 64, so 300-250-64
                // = -14, which is below 0 and puts the card beside the anchor with an 8dp start
                // gap.
                ConstraintSet().apply {
                    clone(binding.container)
                    clear(binding.cardView.id, ConstraintSet.START)
                    connect(binding.cardView.id, ConstraintSet.START, binding.anchorSpace.id, ConstraintSet.END, dpToPxInt(8))
                    placeCardBeside(this, binding.anchorSpace, anchorViewRect, binding.cardView)
                    applyTo(binding.container)
                }
                binding.cardView.drawBottomArrow(binding.anchorSpace)
            } else {
                // Otherwise the card's bottom hangs 8dp above the anchor's top.
                ConstraintSet().apply {
                    clone(binding.container)
                    clear(binding.cardView.id, ConstraintSet.TOP)
                    connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.anchorSpace.id, ConstraintSet.TOP, dpToPxInt(8))
                    placeCardCentered(this, binding.anchorSpace, anchorViewRect, binding.cardView)
                    applyTo(binding.container)
                }
                binding.cardView.drawArrowDefault(binding.anchorSpace)
            }
        } else {
            // The listener runs the same placement once, after the first layout.
            binding.root.addOnLayoutChangeListener(CardPositionLayoutListener(this, binding))
        }

        binding.container.setOnClick {
            dismiss()
        }

        // The menu opens on this layer's opacity; the bar shows its inverse (opacity 0.7 shows 30),
        // as the listeners read it, and is left alone while the user drags it.
        layerListViewModel.selectedLayerOpacity.value = layerListViewModel.layers.value?.getOrNull(layerIndex)?.transparency?.value ?: 1f
        // A layer index not found in the list gives opacity 1, so the bar starts at 0.
        launch {
            layerListViewModel.selectedLayerOpacity.collect { opacity ->
                val value = ((1 - opacity) * 100).roundToInt()
                if (!binding.opacitySeekBar.isPressed) binding.opacitySeekBar.progress = value
            }
        }

        // The settings flag decides which of two seek bar listeners handles opacity changes. Both
        // are given this fragment.
        if (settingsRepository.isPremium) {
            binding.opacitySeekBar.setOnSeekBarChangeListener(LayerSeekBarListener(this))
        } else {
            binding.opacitySeekBar.setOnSeekBarChangeListener(LayerSeekBarTouchListener(this))
        }

        binding.opacityHelpClickable.setOnClick {
            val transparentHelpMessages = listOf(
                getString(R.string.canvas_transparent_help_4),
                getString(R.string.canvas_transparent_help_5),
                getString(R.string.canvas_transparent_help_6)
            )
            // The tooltip is shown in the child fragment manager, which ties it to this dialog,
            // and is anchored at the help icon's screen rectangle.
            TooltipDialogFragment.newInstance(
                transparentHelpMessages,
                emptyList(),
                binding.opacityHelpClickable.screenRect()
            ).show(childFragmentManager, "TooltipDialogFragment")
        }
        binding.addLayerTopTextView.setOnClick {
            layerViewModel.addLayer(layerIndex)
            dismiss()
        }
        binding.addLayerBottomTextView.setOnClick {
            // The bottom variant passes one less than the index, which is -1 for layer 0.
            layerViewModel.addLayer(layerIndex - 1)
            dismiss()
        }
        binding.deleteTextView.setOnClick {
            layerViewModel.deleteLayer(layerIndex)
            dismiss()
        }
        // Merge, merge help and copy use named listener classes that read the fragment's
        // layerIndex and presenter.
        binding.mergeBottomContainer.setOnClick(MergeLayerClickListener(this))
        binding.mergeBottomHelpButtonView.setOnClick(MergeHelpClickListener(this, binding))
        binding.copyContainer.setOnClick(CopyLayerClickListener(this))
        binding.moveAboveContainer.setOnClick {
            layerViewModel.onMoveLayer(layerIndex, layerIndex + 1)
            dismiss()
        }
        binding.moveBelowContainer.setOnClick {
            layerViewModel.onMoveLayer(layerIndex, layerIndex - 1)
            dismiss()
        }
    }

    companion object {
        /**
         * Marks the bottom layer index. It is also the value that getInt returns for a missing
         * key.
         */
        private const val DEFAULT_VALUE = 0
    }
}
