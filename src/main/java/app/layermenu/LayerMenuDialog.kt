/*
 * Shows a layer menu as a full-screen dialog that does not take focus, and places its card next to
 * an anchor rectangle given in the arguments. Each menu item sends one action for a single layer
 * index to the activity-scoped DrawPresenter, then closes the dialog. Placement needs the card's
 * measured height, so it runs at once if layout is already done, or else once on the first layout
 * change. The card goes below the anchor with a top arrow when it would not fit above it, and
 * above it with the default arrow otherwise.
 */
package app.layermenu

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.databinding3.DialogFragmentCanvasLayerMenuBinding
import app.draw.controller.DrawViewModel
import app.ui.dpToPx
import app.ui.dpToPxInt
import textfield.setOnClick
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.util.cardarrow.drawArrowDefault
import ui.util.cardarrow.drawTopArrow

class LayerMenuDialog : DialogFragment(R.layout.dialog_fragment_canvas_layer_menu), CoroutineScope {
    /**
     * Backs the CoroutineScope implementation on the main dispatcher. It is cancelled in onDestroy
     * so that coroutines started from this dialog end with it.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val drawPresenter: DrawPresenter by activityViewModel()

    private val layerListViewModel: DrawViewModel by activityViewModel()

    /**
     * Read lazily from the arguments on first use. Every presenter action receives this index, and
     * the layer list is indexed with it.
     */
    private val layerIndex: Int by lazy {
        requireArguments().getInt(BUNDLE_KEY_LAYER_INDEX)
    }

    /**
     * The !! makes this argument required: if the key is missing, the first read throws. Its top
     * edge is compared in pixels against the card height.
     */
    private val anchorRect: Rect by lazy {
        requireArguments().getParcelable(BUNDLE_KEY_ANCHOR_VIEW_RECT)!!
    }

    override fun onDestroy() {
        // Cancels the scope before the fragment's own teardown, so coroutine work ends while the
        // fragment is still being destroyed.
        cancel()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
            // FLAG_NOT_FOCUSABLE stops the dialog window from taking input focus. The flag is set
            // in onCreateDialog, before the window is shown.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
    }

    /**
     * showAsDropDown
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //フルスクリーンで表示
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val binding = DialogFragmentCanvasLayerMenuBinding.bind(view)

        // Card height is only valid after layout. If the root is laid out with no layout pending,
        // placement runs now; otherwise it waits for the listener below.
        if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
            // The card must fit above the anchor with a 32 dp margin. For example, with anchor top
            // 300 px, card height 400 px and 32 dp equal to 64 px, the value is 300 - 400 - 64 =
            // -164, which is below zero, so the card goes below the anchor.
            val isArrowUp =
                anchorRect.top - binding.cardView.height - dpToPx(32f) < 0

            if (isArrowUp) {
                val constraintSet = ConstraintSet().apply {
                    clone(binding.container)
                }
                // In the below case, START is cleared and the card's END is tied to the anchor's
                // START with an 8 dp margin before constrainCardBelow adds its constraints.
                constraintSet.clear(binding.cardView.id, ConstraintSet.START)
                constraintSet.connect(
                    binding.cardView.id,
                    ConstraintSet.END,
                    binding.anchorSpace.id,
                    ConstraintSet.START,
                    this.dpToPxInt(8)
                )
                constrainCardBelow(
                    constraintSet = constraintSet,
                    anchorSpace = binding.anchorSpace,
                    anchorRect = anchorRect,
                    cardView = binding.cardView
                )
                // All changes are made on the cloned set and applied to the container in one step.
                // The arrow is drawn afterwards, relative to anchorSpace.
                constraintSet.applyTo(binding.container)
                binding.cardView.drawTopArrow(binding.anchorSpace)
            } else {
                val constraintSet = ConstraintSet().apply {
                    clone(binding.container)
                }
                // In the above case, TOP is cleared so the card's BOTTOM can sit 8 dp above the
                // anchor's TOP.
                constraintSet.clear(binding.cardView.id, ConstraintSet.TOP)
                constraintSet.connect(
                    binding.cardView.id,
                    ConstraintSet.BOTTOM,
                    binding.anchorSpace.id,
                    ConstraintSet.TOP,
                    this.dpToPxInt(8)
                )
                constrainCardAbove(
                    constraintSet = constraintSet,
                    anchorSpace = binding.anchorSpace,
                    anchorRect = anchorRect,
                    cardView = binding.cardView
                )
                constraintSet.applyTo(binding.container)
                binding.cardView.drawArrowDefault(binding.anchorSpace)
            }
        } else {
            // Fallback for when layout has not finished yet. The placement code matches the branch
            // above.
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so placement runs only once. Without
                    // this, the layout pass caused by applyTo would trigger placement again.
                    view.removeOnLayoutChangeListener(this)

                    val isArrowUp =
                        anchorRect.top - binding.cardView.height - dpToPx(32f) < 0

                    if (isArrowUp) {
                        val constraintSet = ConstraintSet().apply {
                            clone(binding.container)
                        }
                        constraintSet.clear(binding.cardView.id, ConstraintSet.START)
                        constraintSet.connect(
                            binding.cardView.id,
                            ConstraintSet.END,
                            binding.anchorSpace.id,
                            ConstraintSet.START,
                            this@LayerMenuDialog.dpToPxInt(8)
                        )
                        constrainCardBelow(
                            constraintSet = constraintSet,
                            anchorSpace = binding.anchorSpace,
                            anchorRect = anchorRect,
                            cardView = binding.cardView
                        )
                        constraintSet.applyTo(binding.container)
                        binding.cardView.drawTopArrow(binding.anchorSpace)
                    } else {
                        val constraintSet = ConstraintSet().apply {
                            clone(binding.container)
                        }
                        constraintSet.clear(binding.cardView.id, ConstraintSet.TOP)
                        constraintSet.connect(
                            binding.cardView.id,
                            ConstraintSet.BOTTOM,
                            binding.anchorSpace.id,
                            ConstraintSet.TOP,
                            this@LayerMenuDialog.dpToPxInt(8)
                        )
                        constrainCardAbove(
                            constraintSet = constraintSet,
                            anchorSpace = binding.anchorSpace,
                            anchorRect = anchorRect,
                            cardView = binding.cardView
                        )
                        constraintSet.applyTo(binding.container)
                        binding.cardView.drawArrowDefault(binding.anchorSpace)
                    }
                }
            })
        }

        // The full-screen container takes taps outside the card and dismisses the dialog.
        binding.container.setOnClick {
            dismiss()
        }

        binding.addLayerTextView.setOnClick {
            // Every item follows the same order: call the presenter with layerIndex, then dismiss.
            drawPresenter.addLayer(layerIndex)
            dismiss()
        }

        binding.alphaLockTextView.setOnClick {
            drawPresenter.onClickAlphaLockLayer(layerIndex)
            dismiss()
        }

        binding.mergeBottomTextView.setOnClick {
            drawPresenter.onClickMergeBottomLayer(layerIndex)
            dismiss()
        }

        binding.copyTextView.setOnClick {
            drawPresenter.copyLayer(layerIndex)
            dismiss()
        }

        binding.clearTextView.setOnClick {
            drawPresenter.onClickClearLayer(layerIndex)
            dismiss()
        }

        binding.deleteLayerTextView.setOnClick {
            drawPresenter.deleteLayer(layerIndex)
            dismiss()
        }

        binding.mergeBottomTextView.apply {
            // The merge-bottom item is shown for every index except 0.
            if (layerIndex != 0) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Runs only when the layer list already has a value. If it is null, the delete item's
        // visibility and the alpha-lock label keep their layout defaults.
        layerListViewModel.layers.value?.let { layers ->
            binding.deleteLayerTextView.apply {
                // The delete item is hidden when only one layer exists.
                if (layers.size > 1) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            binding.alphaLockTextView.apply {
                // The label shows the opposite of the layer's current alpha-lock state, so the
                // same item toggles it.
                text = if (layers[layerIndex].isAlphaLock.value) {
                    getString(R.string.alpha_unlock)
                } else {
                    getString(R.string.alpha_lock)
                }
            }
        }
    }

    companion object {
        private const val BUNDLE_KEY_LAYER_INDEX = "BUNDLE_KEY_LAYER_INDEX"
        private const val BUNDLE_KEY_ANCHOR_VIEW_RECT = "BUNDLE_KEY_ANCHOR_VIEW_RECT"

        const val ZERO_VALUE = 0
    }
}
