/*
 * Shows a card of rotate buttons placed beside an anchor rectangle from the arguments, with an
 * arrow drawn toward it. onViewCreated stretches the window, binds the layout, places the card
 * once sizes are known and wires the buttons. Each rotate button dismisses the dialog and then
 * calls rotate on the activity-scoped DrawPresenter. A click on the container dismisses without
 * rotating.
 */
package toolmenu

import tooltip.placeCard
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.DialogFragment
import ui.util.cardarrow.CardArrow
import androidx.constraintlayout.widget.ConstraintSet
import textfield.setOnClick
import app.databinding3.AbstractRotateButtonsBinding
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RotateMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_rotate_menu) {

    private val viewModel: DrawPresenter by activityViewModel()

    /**
     * Read on first use, and that read throws if the arguments are missing or hold no Rect under
     * this key, so the fragment must be created with that entry.
     */
    internal val anchorRect: Rect by lazy {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A full-size window lets the container span it, so placeCard can put the card anywhere
        // inside.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val binding: AbstractRotateButtonsBinding = androidx.databinding.DataBindingUtil.bind<AbstractRotateButtonsBinding>(view)!!

        // Placement needs binding.card.width, which is only meaningful after layout. An already
        // laid-out root with no pending request is placed now, and otherwise the same steps run
        // after the next layout pass.
        if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
            // placeCard edits a copy of the container's current constraints, and applyTo then
            // writes that copy back.
            val constraintSet = ConstraintSet().apply { clone(binding.container) }

            placeCard(
                constraintSet,
                binding.space,
                anchorRect,
                binding.card,
                binding.card.width,
            )
            constraintSet.applyTo(binding.container)

            // The arrow is drawn only after the new constraints are applied, between the card and
            // space.
            CardArrow.drawArrowDefault(binding.card, binding.space)
        } else {
            binding.root.doOnNextLayout {
                val constraintSet = ConstraintSet().apply { clone(binding.container) }

                placeCard(
                    constraintSet,
                    binding.space,
                    anchorRect,
                    binding.card,
                    binding.card.width,
                )
                constraintSet.applyTo(binding.container)

                CardArrow.drawArrowDefault(binding.card, binding.space)
            }
        }

        binding.container.setOnClick { dismiss() }

        // The single-step buttons omit rotationCount, so rotate uses its default count, and only
        // the direction differs between them.
        binding.rotateRightButton.setOnClickListener {
            dismiss()

            viewModel.rotate(isClockwise = true)
        }

        binding.rotateLeftButton.setOnClickListener {
            dismiss()

            viewModel.rotate(isClockwise = false)
        }

        // The five-step buttons pass rotationCount = 5 and otherwise match the single-step ones.
        binding.rotateFiveRightButton.setOnClickListener {
            dismiss()

            viewModel.rotate(rotationCount = 5, isClockwise = true)
        }

        binding.rotateFiveLeftButton.setOnClickListener {
            dismiss()

            viewModel.rotate(rotationCount = 5, isClockwise = false)
        }
    }

    /**
     * The same flag is passed as both value and mask, so the dialog window does not take key input
     * focus. DrawMenuDialogTheme supplies its style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            )
        }
    }
}
