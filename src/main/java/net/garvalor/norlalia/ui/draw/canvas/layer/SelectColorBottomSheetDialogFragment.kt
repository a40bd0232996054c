/*
 * Shows a bottom sheet with a grid of color swatches, taking its title, colors, current color and
 * edit-option flag from the arguments Bundle that createInstance fills. Those arguments are read
 * lazily, so they are only touched after the fragment has them. Tapping a swatch or the edit-color
 * text notifies a listener, found in onAttach, and then dismisses the sheet. onViewCreated fixes
 * the grid's height from the number of rows before it hands the swatch models to the adapter.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.ceil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.BottomSheetDialogFragmentSelectColorBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.ui.draw.canvas.ColorPaletteAdapter
import net.garvalor.norlalia.ui.draw.canvas.ColorPencilViewModel
import net.garvalor.norlalia.ui.work.GridInnerItemDecoration

class SelectColorBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE"
        private const val BUNDLE_KEY_COLORS = "BUNDLE_KEY_COLORS"
        private const val BUNDLE_KEY_CURRENT_COLOR = "BUNDLE_KEY_CURRENT_COLOR"
        private const val BUNDLE_KEY_IS_VISIBLE_EDIT_COLOR = "BUNDLE_KEY_IS_VISIBLE_EDIT_COLOR"

        /**
         * Every value goes into the arguments Bundle rather than into fields, so the system can
         * restore it when it recreates the fragment.
         */
        fun createInstance(
            title: String,
            colors: IntArray,
            currentColor: Int,
            isVisibleEditColor: Boolean = false
        ): SelectColorBottomSheetDialogFragment {
            val fragment = SelectColorBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_KEY_TITLE, title)
                    putIntArray(BUNDLE_KEY_COLORS, colors)
                    putInt(BUNDLE_KEY_CURRENT_COLOR, currentColor)
                    putBoolean(BUNDLE_KEY_IS_VISIBLE_EDIT_COLOR, isVisibleEditColor)
                }
            }
            return fragment
        }
    }

    private val title: String by lazy { requireArguments().getString(BUNDLE_KEY_TITLE, "") }
    /**
     * Throws on first access if the arguments have no colors array, so the fragment must be built
     * through createInstance.
     */
    private val colors: IntArray by lazy { requireArguments().getIntArray(BUNDLE_KEY_COLORS)!! }
    /**
     * Falls back to white when no current color was stored.
     */
    private val currentColor: Int by lazy { requireArguments().getInt(BUNDLE_KEY_CURRENT_COLOR, Color.WHITE) }
    private val isVisibleEditColor: Boolean by lazy {
        requireArguments().getBoolean(
            BUNDLE_KEY_IS_VISIBLE_EDIT_COLOR,
            false
        )
    }

    private var listener: SelectColorBottomSheetDialogFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment comes before the host activity. If neither implements the interface,
        // the listener stays null and taps only dismiss the sheet.
        listener = parentFragment as? SelectColorBottomSheetDialogFragmentListener ?: context as? SelectColorBottomSheetDialogFragmentListener
    }

    override fun onDetach() {
        // Cleared here so that no callback reaches a host that is no longer attached.
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keep the dialog unfocusable until shown so it inherits the activity's system UI visibility
        dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val decorView: View? = dialog?.window?.decorView
        decorView?.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility
        // Once the dialog is shown, the focus block is lifted and the window layout is pushed
        // again through WindowManager, so the sheet can take input.
        dialog?.setOnShowListener {
            dialog?.window?.let {
                it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                wm?.updateViewLayout(it.decorView, it.attributes)
            }
        }
        // Inflated with no parent, so the dialog can attach the root view itself.
        _binding = BottomSheetDialogFragmentSelectColorBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding.root
    }

    private var _binding: BottomSheetDialogFragmentSelectColorBinding? = null
    /**
     * Throws if used outside the span between onCreateView and onDestroyView.
     */
    private val binding: BottomSheetDialogFragmentSelectColorBinding get() = _binding!!

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTextView.text = title
        binding.editColorTextView.visibility = if (isVisibleEditColor) View.VISIBLE else View.GONE
        // The listener is notified first, then the sheet is dismissed. The state-loss variant lets
        // dismissal go ahead even after the host has saved its state.
        binding.editColorTextView.setOnOneClickListener {
            listener?.onClickEditColorSelectColorBottomSheetDialogFragmentListener()
            dismissAllowingStateLoss()
        }

        val columnCount = 8
        val columnSpacing = 2
        binding.colorRecyclerView.layoutManager = GridLayoutManager(requireContext(), columnCount)
        binding.colorRecyclerView.addItemDecoration(
            GridInnerItemDecoration(columnCount, dp(columnSpacing))
        )
        binding.colorRecyclerView.adapter = ColorPaletteAdapter().also {
            it.setColorClickListener { _, colorModel ->
                listener?.onSelectColorSelectColorBottomSheetDialogFragmentListener(colorModel.color)
                dismissAllowingStateLoss()
            }
        }

        binding.closeImageView.setOnClickListener { dismissAllowingStateLoss() }

        // A swatch is marked selected when it equals currentColor. If that color appears more than
        // once, every copy is marked.
        val colorModels = colors.map { color -> ColorPencilViewModel(color, color == currentColor) }

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.container)
        // Rounds up to whole rows: 20 colors in 8 columns gives 2.5, which becomes 3 rows. The
        // height is then 2 gaps of dp(2) plus 3 swatch heights.
        val rows = ceil(colorModels.size * 1.0f / columnCount).toInt()
        constraintSet.constrainHeight(
            binding.colorRecyclerView.id, (dp(columnSpacing) * (rows - 1)) + (resources.getDimensionPixelSize(R.dimen.selected_color_size) * rows)
        )
        constraintSet.applyTo(binding.container)

        (binding.colorRecyclerView.adapter as ColorPaletteAdapter).submitList(colorModels)
    }
}
