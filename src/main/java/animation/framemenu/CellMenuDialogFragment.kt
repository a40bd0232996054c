/*
 * Shows a full-screen, non-focusable menu for one animation cell, identified by the frame and
 * layer indices and the anchor rectangle passed in its arguments. When the view is created it
 * places the card next to the anchor, either at once or after layout through
 * CellAnchorLayoutListener. Each option gets a click handler that calls the shared presenter and
 * then dismisses. A coroutine in the fragment's own scope shows or hides the paste option from the
 * clipboard flow, and onDestroyView cancels that scope so collection ends with the view.
 */
package animation.framemenu

import tooltip.placeCard
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import ui.util.cardarrow.CardArrow.drawArrowDefault
import app.databinding3.AbstractCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.UiScope
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import textfield.onClick

class CellMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_animation_cell_menu), CoroutineScope {

  /**
   * Holds the fragment's coroutine job; anything launched in onViewCreated runs here until
   * onDestroyView cancels it.
   */
  private val coroutineHolder = UiScope()
  override val coroutineContext: CoroutineContext get() = coroutineHolder.coroutineContext

  /**
   * Shared with the host activity, so cell edits and the clipboard use the same instances as the
   * rest of the drawing screen.
   */
  val cellViewModel: DrawPresenter by sharedViewModel()
  val clipboardViewModel: DrawViewModel by sharedViewModel()

  /**
   * Read lazily from the arguments on first use; a missing int key reads as 0.
   */
  val frameIndex: Int by lazy { requireArguments().getInt("BUNDLE_KEY_FRAME_INDEX") }
  val layerIndex: Int by lazy { requireArguments().getInt("BUNDLE_KEY_LAYER_INDEX") }
  /**
   * The anchor rectangle is required: if it is missing, the !! throws when placement first reads
   * it.
   */
  val anchorRect: Rect by lazy { requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!! }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
      // The flag keeps this window from taking focus away from what lies behind it.
      window?.setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE)
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // A full-screen window lets the container cover the screen, so a tap outside the card reaches
    // the container's dismiss handler.
    dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)

    // The !! assumes the inflated layout is a data-binding layout.
    val binding = androidx.databinding.DataBindingUtil.bind<AbstractCardBinding>(view)!!

    // Position the card right away when laid out, otherwise after the next layout pass
    if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
      val set = ConstraintSet()
        .apply { clone(binding.container) }
      // This is the same placement that CellAnchorLayoutListener performs; keep the two in step
      // when changing either.
      placeCard(set, binding.anchorSpace, anchorRect, binding.cardView, binding.cardView.width)
      set.applyTo(binding.container)
      drawArrowDefault(binding.cardView, binding.anchorSpace)
    } else {
      binding.root.addOnLayoutChangeListener(CellAnchorLayoutListener(binding, this))
    }

    binding.container.onClick(CellMenuDismissClick(this))
    binding.clearTextView.onClick(CellActionOneClick(this))
    binding.copyTextView.onClick(CellActionTwoClick(this))
    binding.cutTextView.onClick(CellActionThreeClick(this))
    binding.pasteTextView.onClick(CellActionFourClick(this))

    // Collection suspends here for the life of the view and ends when onDestroyView cancels the
    // scope.
    launch { CellPasteCoroutine(this@CellMenuDialogFragment, binding).invoke() }
  }

  override fun onDestroyView() {
    // The scope is cancelled before the view goes, so the collector never writes to a destroyed
    // binding.
    cancel()
    super.onDestroyView()
  }
}
