/*
 * Shows the drawing settings in a bottom sheet dialog. It reads current state from one
 * activity-scoped view model and sends changes through another. When the view is created, it binds
 * the layout to the view model and launches a set of collectors in the sheet's own main-thread
 * scope. It then wires click and seek-bar handlers, some of which call back to the host activity
 * through the listener. The listener is set in onAttach and cleared in onDetach. The binding and
 * every launched collector last only until onDestroyView.
 */
package app.draw

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.databinding3.ToolSettingsBaseBinding2
import app.settings.AppSettings
import app.draw.controller.EditorViewModel
import app.draw.controller.DrawViewModel
import app.ui.dpToPxFragment
import app.ui.dpToPxIntFragment
import app.util.ClickUtils
import app.listeners.ResetClickListener
import app.support.toRect
import tooltip.TooltipDialogFragment
import listener.ClickDispatcher
import app.actions.ClickHandler

/**
 * The sheet is its own coroutine scope, so every launch in onViewCreated runs on the main thread
 * until onDestroyView cancels it.
 */
class DrawSettingsBottomSheet : BottomSheetDialogFragment(), CoroutineScope by MainScope() {
  companion object {

    const val DEFAULT_ZERO: Int = 0

  }

  private val appSettings: AppSettings by inject()
  /**
   * Non-null only between onCreateView and onDestroyView; every binding!! access depends on being
   * called within that window.
   */
  private var binding: ToolSettingsBaseBinding2? = null

  /**
   * Both view models are scoped to the host activity, so changes made here are shared with it.
   */
  private val settingsViewModel: EditorViewModel by activityViewModel()

  private val sheetViewModel: DrawViewModel by activityViewModel()

  /**
   * Holds the host activity only when it implements DrawSettingsListener; the lambdas call it with
   * ?., so their clicks do nothing when it is null.
   */
  public var listener: DrawSettingsListener? = null

  /**
   * Sizes the sheet to the sum of its rows, capped at the screen height minus 96dp, and returns
   * silently if the dialog, window or sheet frame is missing.
   */
  private fun updateSheetHeight() {
    val dialog: Dialog? = dialog
    if (dialog != null) {
      val window: Window? = dialog.window
      if (window != null) {
        val bottomSheet: FrameLayout? = window.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
          val topPadding: Float = dpToPxFragment(24.0f)
          val drawerHandleHeight: Float = dpToPxFragment(24.0f)
          // 0 is View.VISIBLE, so an invisible or gone row adds no height.
          val userEventHeight: Float = if (binding!!.userEventTextView.visibility == 0) dpToPxFragment(28.0f) else 0.0f
          val listItemHeight: Float = dpToPxFragment(45.0f)
          val sectionTitleHeight: Float = dpToPxFragment(45.0f)
          val dividerHeight: Float = dpToPxFragment(45.0f)
          // The animation setup row counts only while isHidden is false.
          val animSetupHeight: Float = if (sheetViewModel.isHidden.value) 0.0f else dpToPxFragment(45.0f)
          val actionButtonRowHeight: Float = dpToPxFragment(45.0f)
          val timeLapseChildHeight: Float = if (binding!!.timeLapseContainer.visibility == 0) dpToPxFragment(45.0f) else 0.0f
          val timeLapseExportHeight: Float = if (binding!!.timeLapseExportContainer.visibility == 0) dpToPxFragment(44.0f) else 0.0f
          val animSettingsHeight: Float = dpToPxFragment(45.0f)
          val animPreviewHeight: Float = dpToPxFragment(45.0f)
          val animTimelineHeight: Float = dpToPxFragment(45.0f)
          val frameNumberHeight: Float = if (binding!!.saveCurrentFrameContainer.visibility == 0) dpToPxFragment(45.0f) else 0.0f
          val sABottomSectionHeight: Float = dpToPxFragment(45.0f)
          val newSnackHeight: Float = dpToPxFragment(89.0f)
          // Fixed rows add 497dp and optional rows up to 207dp more. With all rows present at
          // density 2, the sum is 1408px, which is truncated after summing. On a 1600px screen the
          // cap is 1600 - 192 = 1408px, so the smaller value is used.
          val newHeight: Int = minOf(resources.displayMetrics.heightPixels - 96.dpToPxIntFragment(this), (topPadding + userEventHeight + drawerHandleHeight + listItemHeight + sectionTitleHeight + dividerHeight + animSetupHeight + actionButtonRowHeight + timeLapseChildHeight + timeLapseExportHeight + animSettingsHeight + animPreviewHeight + animTimelineHeight + frameNumberHeight + sABottomSectionHeight + newSnackHeight).toInt())
          // -1 is MATCH_PARENT, so the width fills the sheet and only the height is fixed.
          binding!!.rootLayout.layoutParams = FrameLayout.LayoutParams(-1, newHeight)
          val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
          // Peek height equals the full height, so the collapsed state already shows the whole
          // sheet; false means the change is not animated.
          bottomSheetBehavior.setPeekHeight(newHeight, false)
          // Asks the sheet's grandparent to lay out again so the new height and peek take effect.
          bottomSheet.parent.parent.requestLayout()
        }
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The safe cast leaves the listener null when the host does not implement
    // DrawSettingsListener.
    val canvasActivity: DrawSettingsListener? = context as? DrawSettingsListener
    listener = canvasActivity
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflated without a parent container; the root is what the dialog shows.
    binding = ToolSettingsBaseBinding2.inflate(LayoutInflater.from(requireContext()))
    return binding!!.root
  }

  override fun onDestroyView() {
    // Drops the view reference, then cancels every collector launched in onViewCreated.
    binding = null
    cancel()
    super.onDestroyView()
  }

  override fun onDetach() {
    listener = null
    super.onDetach()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val window: Window? = dialog?.window
    window?.decorView?.systemUiVisibility = 5380
    // A local non-null copy of the binding for the setup below.
    val binding: ToolSettingsBaseBinding2 = binding!!
    // Ties data-binding updates to the view lifecycle rather than to the fragment.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setViewModel(sheetViewModel)
    // Each collector runs concurrently and stays suspended on its flow until the scope is
    // cancelled.
    launch { collectDrawSettingsTitle() }
    launch { collectDrawSettingsSize() }
    launch { observeResizePremium() }
    launch { observeCursorSpeed() }
    launch { observeToggleCheck() }
    launch { observeToggleSwitch() }
    launch { observeToggleVisibility() }
    launch { observePanelVisibility() }
    launch { observeTitleText() }
    launch { collectDrawSettingsVisibility() }
    ClickUtils.setOnClickAction(binding!!.titleChangeImage, RenameDialogClickListener(this))
    ClickUtils.setOnClickAction(binding!!.resizeContainer, ClickListener(this))
    // The seek bar therefore reports progress values from 0 to 12.
    binding!!.frameRateSeekBar.max = 12
    binding!!.frameRateSeekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this))
    binding!!.toggleAlphaButton.setOnClickListener { settingsViewModel.resetSettings() }
    binding!!.animationButton.setOnClickListener { listener?.onSettingsActionClick() }
    binding!!.endIconButton.setOnClickListener { listener?.onDismissRequested() }
    binding!!.saveCurrentFrameContainer.setOnClickListener(ClickDispatcher(this, 7))
    binding!!.primaryButton.setOnClickListener(ClickHandler(this, 7))
    binding!!.resetButton.setOnClickListener(ResetClickListener(this, 8))
    // Flips the current grid value; the `!!` throws if gridEnabled holds null.
    binding!!.toggleButton.setOnClickListener { settingsViewModel.setGridEnabled(!sheetViewModel.gridEnabled.value!!) }
    ClickUtils.setOnClickAction(binding!!.isAlwaysDisplayPaletteHelpButtonView, AlwaysDisplayPaletteTooltipListener(this))
    // Flips pen mode the same way, with the same non-null requirement.
    binding!!.helpToggleButton.setOnClickListener { settingsViewModel.setPenModeEnabled(!sheetViewModel.penModeEnabled.value!!) }
    binding!!.timeLapseExportContainer.setOnClickListener { listener?.onSettingsButtonClick() }
    binding!!.actionButton.setOnClickListener { settingsViewModel.resetPreview() }
    binding!!.helpButton.setOnClickListener {
      // Shows the pen-mode description in a tooltip positioned from the rect of
      // penModeHelpButtonView.
      TooltipDialogFragment.newInstance(listOf(getString(R.string.pen_mode_description)), emptyList(), binding!!.penModeHelpButtonView.toRect())
        .show(childFragmentManager, "TooltipDialogFragment")
    }
    binding!!.timeLapseButton.setOnClickListener {
      // Shows the time-lapse description in a tooltip positioned from the rect of
      // timeLapseHelpButtonView.
      TooltipDialogFragment.newInstance(listOf(getString(R.string.time_lapse_description)), emptyList(), binding!!.timeLapseHelpButtonView.toRect())
        .show(childFragmentManager, "TooltipDialogFragment")
    }
  }
}
