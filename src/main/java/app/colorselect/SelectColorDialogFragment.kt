/*
 * Shows a full-screen, non-focusable dialog with a card anchored to a screen rectangle, holding a
 * grid of palette colors in which the current choice is marked and scrolled into view. newInstance
 * packs the key, title, optional right-button text, palette, selected color and anchor rect into
 * the arguments bundle, and lazy properties read them back on first use. onViewCreated sizes the
 * grid from GridMetrics, places the card and fills the adapter. A color tap or the right button
 * reports to the listener found in onAttach, tagged with the key, and then dismisses; a tap
 * elsewhere on the root only dismisses.
 */
package app.colorselect

import textfield.setOnClick
import tooltip.placeCard
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import ui.util.cardarrow.CardArrow
import app.databinding3.ColorPickerBaseBinding
import app.ui.dpToPx
import app.ui.dpToPxInt
import app.ui.grid.GridMetrics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.viewcommon.view.GridSpacingItemDecoration
import org.koin.android.ext.android.inject
import app.draw.palette.ColorPaletteAdapter
import app.draw.palette.ColorPencilViewModel

class SelectColorDialogFragment : DialogFragment(R.layout.dialog_fragment_select_color), CoroutineScope {

    /**
     * MainScope runs on the main dispatcher, so anything launched on this fragment as a
     * CoroutineScope does too.
     */
    val coroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
    val metrics: GridMetrics by inject()

    /**
     * Set in onAttach and cleared in onDetach; every call goes through ?., so events after detach
     * are dropped.
     */
    var listener: ColorSelectListener? = null

    /**
     * Each argument is read once, on first access; requireArguments throws if no bundle was set,
     * and the !! reads throw if the value was stored as null.
     */
    private val key: String by lazy {
        requireArguments().getString(BUNDLE_KEY_KEY)!!
    }
    private val palette: DPPalette by lazy {
        requireArguments().getSerializable(BUNDLE_KEY_PALETTE) as DPPalette
    }
    private val sectionTitle: String by lazy {
        requireArguments().getString(BUNDLE_KEY_SECTION_TITLE)!!
    }
    private val rightButtonText: String? by lazy {
        requireArguments().getString(BUNDLE_KEY_SECTION_RIGHT_BUTTON)
    }
    /**
     * A null selection was stored by newInstance as 0, so it reads back as 0.
     */
    private val selectedColor: Int by lazy {
        requireArguments().getInt(BUNDLE_KEY_SELECTED_COLOR)
    }
    private val anchorViewRect: Rect by lazy {
        requireArguments().getParcelable<Rect>(BUNDLE_KEY_ANCHOR_VIEW_RECT)!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the host context; if neither implements the
        // interface, the listener stays null.
        listener = parentFragment as? ColorSelectListener
                ?: context as? ColorSelectListener

    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Spanning the whole screen lets the root layout catch taps outside the card.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val binding: ColorPickerBaseBinding = androidx.databinding.DataBindingUtil.bind<ColorPickerBaseBinding>(view)!!
        // RecyclerView の幅と高さを計算する。
        val availableWidth = GridMetrics.availableWidth(resources)
        // Adding one startPadding to the width allows for the missing trailing gap; e.g. width
        // 1000, itemSize 40, padding 8 gives 1008 / 48 = 21 columns, capped to 12 for a 12-color
        // palette.
        val columnCount = minOf(
            ((availableWidth + metrics.startPadding) /
                (metrics.itemSize + metrics.startPadding)).toInt(),
            palette.colors.size
        )
        // Items with gaps only between them: 12 × 48 − 8 = 568; an empty palette gives 0 columns
        // and −8, which is clamped to 0.
        val recyclerWidth = maxOf(
            0f,
            (metrics.itemSize + metrics.startPadding) * columnCount - metrics.startPadding
        ).toInt()
        // The extra 16dp added here is taken back off in the scroll offset below.
        val recyclerHeight = metrics.contentExtent(
            availableWidth.toFloat(),
            resources.displayMetrics.heightPixels / 3f,
            itemsAlongMain = 7,
            crossStart = palette.colors.size
        ).toInt() + dpToPx(16f).toInt()

        // cardView の制約を設定する
        val cardViewConstraintSet = ConstraintSet().apply {
            clone(binding.rootLayout)
            // The card width is the grid width plus 16dp on each side.
            placeCard(
                this,
                binding.anchorSpace,
                anchorViewRect,
                binding.cardView,
                recyclerWidth + this@SelectColorDialogFragment.dpToPxInt(16) * 2
            )
            applyTo(binding.rootLayout)
        }

        val recyclerViewConstraintSet = ConstraintSet().apply {
            clone(binding.contentContainer)
            constrainWidth(binding.colorRecyclerView.id, recyclerWidth)
            constrainHeight(binding.colorRecyclerView.id, recyclerHeight)
            applyTo(binding.contentContainer)
        }

        // Runs after both constraint sets are applied, so the arrow works from the card position
        // just set.
        CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)

        binding.rootLayout.setOnClick { dismiss() }
        binding.titleTextView.text = sectionTitle
        binding.rightTextView.apply {
            // The button shows only when text was passed; its click reports the key through
            // onSectionConfirm and then dismisses.
            visibility = if (rightButtonText != null) View.VISIBLE else View.GONE
            text = rightButtonText
            this.setOnClick {
                listener?.onSectionConfirm(key)
                dismiss()
            }
        }

        // パレットを設定する
        binding.colorRecyclerView.apply {
            // Same formula as columnCount, but at least 1 since a span count must be positive;
            // keep both in step so the span count matches the sized width.
            val fitCount = maxOf(1, minOf(
                palette.colors.size,
                ((availableWidth + metrics.startPadding) /
                    (metrics.itemSize + metrics.startPadding)
                ).toInt()))
            layoutManager = GridLayoutManager(requireContext(), fitCount).apply {
                isSmoothScrollbarEnabled = false
            }
            // The decoration gets the same span count as the layout manager, so its spacing
            // matches the columns.
            addItemDecoration(
                GridSpacingItemDecoration(
                    fitCount,
                    dpToPx(4f).toInt(),
                    dpToPx(8f).toInt()
                )
            )

            val adapter = ColorPaletteAdapter().apply {
                itemClickListener = { itemView, colorPencilViewModel ->
                    listener?.onColorClick(itemView, colorPencilViewModel.color, key)
                    dismiss()
                }
            }
            this.adapter = adapter

            // Every entry equal to selectedColor is marked, so a palette holding that value twice
            // marks both.
            val viewModels = palette.colors.map {
                ColorPencilViewModel(
                    color = it,
                    selected = it == selectedColor
                )
            }

            (binding.colorRecyclerView.adapter as ColorPaletteAdapter).submitList(
                viewModels
            )

            // indexOfFirst gives −1 when nothing is marked; the > 0 test skips that case and also
            // index 0, which already starts at the top.
            val selectedPosition =
                viewModels.indexOfFirst { (it as ColorPencilViewModel).selected }
            // Half the grid height minus 16dp puts the selected row near the middle; e.g. a 400px
            // height at 2x density gives 200 − 32 = 168px.
            if (selectedPosition > 0) {
                (binding.colorRecyclerView.layoutManager as? GridLayoutManager)?.
                    scrollToPositionWithOffset(
                        selectedPosition,
                        recyclerHeight / 2 - dpToPx(16f).toInt()
                    )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
            // FLAG_NOT_FOCUSABLE keeps this window from taking input focus, so focus stays with
            // the window underneath.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            )
        }
    }

    companion object {
        private const val BUNDLE_KEY_KEY = "BUNDLE_KEY_KEY"
        private const val BUNDLE_KEY_PALETTE = "BUNDLE_KEY_PALETTE"
        private const val BUNDLE_KEY_SECTION_TITLE = "BUNDLE_KEY_SECTION_TITLE"
        private const val BUNDLE_KEY_SECTION_RIGHT_BUTTON = "BUNDLE_KEY_SECTION_RIGHT_BUTTON"
        private const val BUNDLE_KEY_SELECTED_COLOR = "BUNDLE_KEY_SELECTED_COLOR"
        private const val BUNDLE_KEY_ANCHOR_VIEW_RECT = "BUNDLE_KEY_ANCHOR_VIEW_RECT"

        /**
         * The bundle holds the inputs as given, except that a null selectedColor becomes 0;
         * arguments survive fragment recreation, so the lazy reads still work after a restore.
         */
        fun newInstance(
            key: String?,
            sectionTitle: String?,
            rightButtonText: String?,
            palette: DPPalette,
            selectedColor: Int?,
            anchorViewRect: Rect
        ) = SelectColorDialogFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_KEY_KEY, key)
                putString(BUNDLE_KEY_SECTION_TITLE, sectionTitle)
                putString(BUNDLE_KEY_SECTION_RIGHT_BUTTON, rightButtonText)
                putSerializable(BUNDLE_KEY_PALETTE, palette)
                putInt(BUNDLE_KEY_SELECTED_COLOR, selectedColor ?: 0)
                putParcelable(BUNDLE_KEY_ANCHOR_VIEW_RECT, anchorViewRect)
            }
        }
    }
}
