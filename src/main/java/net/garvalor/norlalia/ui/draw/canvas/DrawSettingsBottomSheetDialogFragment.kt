/*
 * Shows a bottom sheet of drawing settings and canvas info that mirrors DrawViewModel state and
 * routes user input onward. State flows one way, from the view model's LiveData into switches,
 * labels and row visibility. Switch, seek bar and section-header input goes to DrawPresenter,
 * while share, save, finish and time-lapse export go to the host through DrawSettingViewListener.
 * Both the presenter and the view model come from sharedViewModel, so they are the hosting
 * activity's instances rather than new ones. Whenever a row is shown or hidden, updateHeight
 * recomputes the sheet's peek height from the same view model flags.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.BottomSheetDialogFragmentDrawSettingsBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.preference.DeprecatedNorlaLiaPreferences
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class DrawSettingsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Koin's sharedViewModel resolves against the activity, so state set here is seen by the
     * drawing screen and survives the sheet being dismissed.
     */
    private val presenter: DrawPresenter by sharedViewModel()
    private val viewModel: DrawViewModel by sharedViewModel()

    /**
     * Null when the host context does not implement DrawSettingViewListener; the share, save,
     * finish and export clicks then do nothing.
     */
    private var listener: DrawSettingViewListener? = null

    private var _binding: BottomSheetDialogFragmentDrawSettingsBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, so it is only used in
     * view callbacks and in observers tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? DrawSettingViewListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDialogFragmentDrawSettingsBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the detached view hierarchy is not held after the view is gone while the
        // fragment itself may live on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets data-binding expressions in the layout observe the view model's LiveData with the
        // view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Observers are registered before the listeners, but LiveData delivers values only once
        // the view lifecycle is started. By then the listeners are attached, so the first values
        // also reach them.
        observeValues()
        setupUserActions()
    }

    private fun setupUserActions() {
        // Progress therefore ranges 0 to 12. That raw step, not a speed, is what the presenter
        // receives and what the view model feeds back.
        binding.cursorSpeedSeekBar.max = 12
        binding.cursorSpeedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so this fires both for drags and when the
                // cursorSpeedProgress observer sets progress.
                presenter.onCursorProgressChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.penSettingsLabelContainer.setOnClickListener { presenter.onClickPenSettingContainer() }
        binding.proSettingsLabelContainer.setOnClickListener { presenter.onClickProSettingContainer() }
        binding.postContainer.setOnClickListener { presenter.onClickPost() }
        binding.shareContainer.setOnClickListener {
            listener?.onClickShare()
        }
        binding.saveContainer.setOnClickListener {
            listener?.onClickSave()
        }
        binding.finishContainer.setOnClickListener {
            listener?.onClickFinish()
        }
        binding.pixelPerfectSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckedChangedPixelPerfectSwitch(isChecked)
        }
        binding.penModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckedChangedPenModeSwitch(isChecked)
        }
        binding.layerSettingSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckedChangedLayerSettingSwitch(isChecked)
        }
        binding.magicWandSettingSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckedChangedMagicWandSwitch(isChecked)
        }
        binding.previewSettingSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckedChangedPreviewSwitch(isChecked)
        }
        binding.borderSettingSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckedChangedBorderSwitch(isChecked)
        }
        binding.timeLapseSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckedChangedTimeLapseSwitch(isChecked)
        }
        binding.timeLapseExportContainer.setOnClickListener { listener?.onClickExportTimeLapse() }

        binding.helpContainer.setOnClickListener {
            presenter.onClickHelp()
        }
    }

    private fun observeValues() {
        viewModel.title.observe(viewLifecycleOwner) { title ->
            binding.titleTextView.text = title
        }
        viewModel.rectangle.observe(viewLifecycleOwner) { rectangle ->
            binding.sizeTextView.text = "${rectangle.width} x ${rectangle.height}"
            // Resizes backgroundView as a preview of the canvas shape: its longer side is dp(96)
            // and the shorter side is scaled by the aspect ratio.
            ConstraintSet().apply {
                this.clone(binding.canvasInfoContainer)
                // Example: a 320 x 160 canvas takes this branch, giving width dp(96) and height
                // dp(96f) * 160 / 320, half of it. A square canvas takes the else branch and gets
                // dp(96) on both sides.
                if (rectangle.width > rectangle.height) {
                    constrainWidth(binding.backgroundView.id, this@DrawSettingsBottomSheetDialogFragment.dp(96))
                    constrainHeight(
                        binding.backgroundView.id,
                        (this@DrawSettingsBottomSheetDialogFragment.dp(96f) * rectangle.height / rectangle.width).toInt()
                    )
                } else {
                    constrainWidth(
                        binding.backgroundView.id,
                        (this@DrawSettingsBottomSheetDialogFragment.dp(96f) * rectangle.width / rectangle.height).toInt()
                    )
                    constrainHeight(binding.backgroundView.id, this@DrawSettingsBottomSheetDialogFragment.dp(96))
                }
            }.applyTo(binding.canvasInfoContainer)
        }
        // Locale.US keeps the digits and separators of the pattern fixed whatever the device
        // locale. The formatted time is inserted into a localized string resource.
        viewModel.createdAt.observe(viewLifecycleOwner) { createdAt ->
            binding.createdAtTextView.text = String.format(
                requireContext().getString(R.string.draw_info_created_at),
                SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(createdAt)
            )
        }
        viewModel.updatedAt.observe(viewLifecycleOwner) { updatedAt ->
            binding.updatedAtTextView.text = String.format(
                requireContext().getString(R.string.draw_info_updated_at),
                SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(updatedAt)
            )
        }
        // Updating the seek bar here re-triggers its change listener. The label text comes from
        // DeprecatedNorlaLiaPreferences.caluculateCursorSpeed applied to the 0 to 12 step.
        viewModel.cursorSpeedProgress.observe(viewLifecycleOwner) { cursorSpeed ->
            binding.cursorSpeedSeekBar.progress = cursorSpeed
            binding.cursorSpeedTextView.text = resources.getString(
                R.string.draw_setting_cursor_speed,
                DeprecatedNorlaLiaPreferences.caluculateCursorSpeed(cursorSpeed)
            )
        }
        viewModel.isEnabledPixelPerfect.observe(viewLifecycleOwner) { isEnabled ->
            binding.pixelPerfectSwitch.isChecked = isEnabled
        }
        viewModel.isEnabledTimeLapse.observe(viewLifecycleOwner) { isEnabled ->
            binding.timeLapseSwitch.isChecked = isEnabled
            // The export row exists only while time lapse is on; updateHeight counts it with the
            // same flag.
            binding.timeLapseExportContainer.visibility = if (isEnabled) VISIBLE else GONE
            updateHeight()
        }
        viewModel.isEnabledLayer.observe(viewLifecycleOwner) { isEnabled ->
            binding.layerSettingSwitch.isChecked = isEnabled
        }
        viewModel.isEnabledMagicWand.observe(viewLifecycleOwner) { isEnabled ->
            binding.magicWandSettingSwitch.isChecked = isEnabled
        }
        viewModel.isEnabledPreview.observe(viewLifecycleOwner) { isEnabled ->
            binding.previewSettingSwitch.isChecked = isEnabled
        }
        viewModel.isEnabledBorder.observe(viewLifecycleOwner) { isEnabled ->
            binding.borderSettingSwitch.isChecked = isEnabled
        }
        viewModel.isEnabledPenMode.observe(viewLifecycleOwner) { isEnabled ->
            binding.penModeSwitch.isChecked = isEnabled
            // Cursor speed is hidden in pen mode. This is why updateHeight counts one fewer
            // pen-detail row when pen mode is enabled.
            binding.cursorSpeedContainer.visibility = if (isEnabled) GONE else VISIBLE
            updateHeight()
        }
        // Expanding or collapsing a section changes the number of visible rows, so the peek height
        // is recomputed after each toggle.
        viewModel.isVisiblePenSettingDetail.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                binding.penSettingsContainer.visibility = VISIBLE
                binding.penSettingsToggleImageView.setImageResource(R.drawable.ic_menu_close)
            } else {
                binding.penSettingsContainer.visibility = GONE
                binding.penSettingsToggleImageView.setImageResource(R.drawable.ic_menu_open)
            }
            updateHeight()
        }
        viewModel.isVisibleProSettingDetail.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                binding.proSettingsContainer.visibility = VISIBLE
                binding.proSettingsToggleImageView.setImageResource(R.drawable.ic_menu_close)
            } else {
                binding.proSettingsContainer.visibility = GONE
                binding.proSettingsToggleImageView.setImageResource(R.drawable.ic_menu_open)
            }
            updateHeight()
        }

        viewModel.isVisibleEventText.observe(viewLifecycleOwner) {
            binding.userEventTextView.visibility = if (it) VISIBLE else GONE
        }
        viewModel.eventTitleText.observe(viewLifecycleOwner) {
            binding.userEventTextView.text = it
        }
        viewModel.isVisibleTimeLapse.observe(viewLifecycleOwner) {
            binding.timeLapseContainer.visibility = if (it) VISIBLE else GONE
        }
    }

    // Sets the bottom sheet peek height to fit the currently visible setting rows.
    private fun updateHeight() {
        // The dialog or its window can be absent before the sheet is shown; the safe-call chain
        // then skips the update. A later observer emission recomputes the height.
        dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheetView ->
            val zeroItem = 0f
            val verticalPadding = dp(12f)
            val title = dp(96f)
            // The fixed part is the title block plus top and bottom padding: dp(96f) + 2 ×
            // dp(12f).
            val baseHeight = (verticalPadding * 2) + title
            val oneItemSize = dp(48f)
            val baseOptions = 8
            // Eight rows of dp(48f) are always counted, whatever sections are expanded.
            val height = baseHeight + (oneItemSize * baseOptions)
            val timeLapseHeight = if (viewModel.isEnabledTimeLapse.value == true) oneItemSize else zeroItem
            // The pen detail section adds 3 rows, or 2 when pen mode hides the cursor-speed row.
            val penSettingDetailHeight = if (viewModel.isVisiblePenSettingDetail.value == true) {
                if (viewModel.isEnabledPenMode.value == true) {
                    oneItemSize * 2
                } else {
                    oneItemSize * 3
                }
            } else {
                zeroItem
            }
            // Example in units of dp(48f), with time lapse on, pen detail open outside pen mode,
            // and pro detail open: 8 + 1 + 3 + 2 = 14 rows on top of the fixed part.
            val proSettingDetailHeight = if (viewModel.isVisibleProSettingDetail.value == true) oneItemSize * 2 else zeroItem
            // Reads the view model's current values directly, so the result matches whichever flag
            // change triggered the call. The layout request on the sheet's grandparent makes the
            // new peek height take effect.
            BottomSheetBehavior.from(bottomSheetView).peekHeight = (
                height +
                    timeLapseHeight +
                    penSettingDetailHeight +
                    proSettingDetailHeight
                ).toInt()
            (bottomSheetView.parent.parent).requestLayout()
        }
    }
}
