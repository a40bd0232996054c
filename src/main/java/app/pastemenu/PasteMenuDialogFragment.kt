/*
 * Shows a full-screen, non-focusable dialog that previews the pixels from PaletteProvider and
 * lists the colors they would add to the drawing palette. onViewCreated binds the layout and
 * places the card beside the anchor Rect from the arguments, either at once or through
 * AnchorLayoutListener. It also wires the dismiss, discard and help taps, renders the pixels to a
 * PNG for the preview, and sizes the grid of extra colors. Colors already in DrawViewModel's
 * palette are left out. An error line appears when the total would pass 256.
 */
package app.pastemenu

import tooltip.placeCard
import tooltip.screenRect
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import imaging.BitmapDecoder
import bounds.PixelBoundsCalculator
import ui.util.cardarrow.CardArrow
import textfield.onClick
import app.databinding.AdditionalColorsBaseBinding
import app.ui.dpToPx
import app.ui.dpToPxInt
import app.draw.controller.DrawViewModel
import app.ui.grid.GridMetrics
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.GridSpacingItemDecoration
import androidx.core.view.ViewCompat
import app.draw.palette.ColorPaletteAdapter
import app.draw.palette.ColorPencilViewModel
import paste.PaletteProvider
import app.color.Point2
import app.color.PointPixel
import tooltip.TooltipDialogFragment
import java.io.ByteArrayOutputStream

class PasteMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_paste_menu), CoroutineScope {
    /**
     * This backs coroutineContext and is cancelled in onDestroyView, so coroutines launched here
     * stop with the view.
     */
    private val coroutineScope = MainScope()
    /**
     * The view model is scoped to the activity, so the palette read here is the one the drawing
     * screen holds.
     */
    private val drawViewModel: DrawViewModel by activityViewModel()
    internal val editorViewModel: net.garvalor.norlalia.ui.draw.canvas.DrawPresenter by activityViewModel()
    private val paletteProvider: PaletteProvider by inject()

    private val gridSizeProvider: GridMetrics by inject()

    /**
     * The Rect is read lazily on first use. It must be stored under this key, or the !! throws.
     * AnchorLayoutListener reads it too.
     */
    val anchorRectLazy = lazy<Rect> {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onDestroyView() {
        cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        val binding: AdditionalColorsBaseBinding

        // The window fills the screen so the root layout catches background taps and the card can
        // sit anywhere relative to the anchor.
        dialog?.window?.setLayout(
            /* width = */ FrameLayout.LayoutParams.MATCH_PARENT,
            /* height = */ FrameLayout.LayoutParams.MATCH_PARENT
        )

        binding = androidx.databinding.DataBindingUtil.bind<AdditionalColorsBaseBinding>(view)!!

        // Placing the card needs its measured width, so it runs now only if layout is done and
        // none is pending; otherwise AnchorLayoutListener repeats these steps after the next
        // layout.
        val isLaidOutBinding = ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested
        if (isLaidOutBinding) {
            val constraintSet = ConstraintSet().apply {
                clone(binding.rootLayout)
            }

            placeCard(
                constraintSet,
                binding.anchorSpace,
                anchorRectLazy.value,
                binding.cardView,
                binding.cardView.width,
            )

            constraintSet.applyTo(binding.rootLayout)

            CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)
        } else {
            binding.root.addOnLayoutChangeListener(AnchorLayoutListener(this, binding))
        }

        binding.rootLayout.onClick {
            dismiss()
        }

        // Discarding asks for confirmation first; only the OK listener is given this fragment.
        binding.discardImageView.onClick {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.paste_discard))
            builder.setPositiveButton(
                R.string.ok,
                DiscardPositiveClickListener(this, 0)
            )
            builder.setNegativeButton(
                R.string.cancel,
                DiscardNegativeClickListener(0)
            )
            val dialog = builder.create()
            dialog.show()
        }
        val clickableText = binding.additionalColorsHelpClickable
        // The tooltip is anchored to the help button's screen rectangle, not to the tapped text.
        clickableText.onClick {
            TooltipDialogFragment
                .newInstance(
                    listOf(getString(R.string.paste_additional_colors_help)),
                    emptyList(),
                    binding.helpButton.screenRect(),
                )
                .show(parentFragmentManager, "TooltipDialogFragment")
        }

        val pastePalette = paletteProvider.get()

        // Each point is shifted by these bounds; for example, a pixel at (12, 7) with left 10 and
        // top 5 becomes (2, 2).
        val minBounds = PixelBoundsCalculator.calculate(pastePalette.pixels)

        val pastePointPixels = pastePalette.pixels.map {
            val x = it.point.x - minBounds.left
            val y = it.point.y - minBounds.top
            PointPixel(it.color, Point2(x, y))
        }.toSet()

        val outputStream = ByteArrayOutputStream()
        // The bitmap size comes from the shifted set's bounds: right minus left by bottom minus
        // top.
        val bounds =
            PixelBoundsCalculator.calculate(pastePointPixels)
        val bitmap =
            Bitmap.createBitmap(
                /* width = */
                bounds.right - bounds.left,
                /* height = */
                bounds.bottom - bounds.top,
                /* config = */
                Bitmap.Config.ARGB_8888
            )

        val canvas = Canvas(bitmap)
        // Anti-aliasing is off so each drawPoint sets one pixel exactly to its color.
        val paint = Paint().apply {
            isAntiAlias = false
        }

        for (pixel in pastePointPixels) {
            // A new ARGB_8888 bitmap starts transparent, so transparent pixels need no drawing.
            if (pixel.color == Color.TRANSPARENT) continue
            paint.color = pixel.color
            canvas.drawPoint(
                /* cx = */ pixel.point.x.toFloat(),
                /* cy = */ pixel.point.y.toFloat(),
                /* paint = */ paint
            )
        }
        // PNG is lossless and ignores the quality value. The bytes are decoded back through
        // BitmapDecoder for the preview.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

        val bitmapData = outputStream.toByteArray()

        val previewBitmap: Bitmap = BitmapDecoder.decode(bitmapData)
        binding.previewImageView.setImageBitmap(previewBitmap)

        // Extra colors are those in the pasted palette that the current palette lacks. subtract
        // returns a Set, so duplicates collapse.
        val additionalColors = pastePalette.additionalColors
            .subtract(drawViewModel.palette.value.colors.toSet())

        // With nothing to add, every view tied to the extra colors is hidden, including the error
        // text.
        if (additionalColors.isEmpty()) {
            binding.additionalColorsText.visibility = View.GONE
            binding.helpButton.visibility = View.GONE
            clickableText.visibility = View.GONE
            binding.paletteRecyclerView.visibility = View.GONE
            binding.maxColorsErrorText.visibility = View.GONE
        } else {
            // The grid has at most six columns: 3 extra colors give 3 columns, and 10 give 6.
            val spanCount = min(6, additionalColors.size)
            // 戻り値は使わず、呼び出しのみ行う
            requireContext()
            binding.paletteRecyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)

            // Cells are 4 dp apart with 8 dp at the edges, and both values are truncated to whole
            // pixels.
            val spacing = dpToPx(4.0f).toInt()
            val edge = dpToPx(8.0f).toInt()
            binding.paletteRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    edge
                )
            )

            val adapter = ColorPaletteAdapter()
            val list = additionalColors.map { ColorPencilViewModel(it, false) }
            adapter.submitList(list)
            binding.paletteRecyclerView.adapter = adapter

            val constraintSet = ConstraintSet().apply {
                clone(binding.contentContainer)

                val paletteWidth = this@PasteMenuDialogFragment.dpToPxInt(108)

                val palettePadding = dpToPx(36.0f)
                val columns = additionalColors.size
                // The count of extra colors is passed as crossStart, not the capped spanCount.
                val gridSpan = gridSizeProvider.contentExtent(
                    startPadding = GridMetrics.availableWidth(resources).toFloat(),
                    endPadding = palettePadding * 3,
                    itemsAlongMain = 0,
                    crossStart = columns,
                )

                // For example, if contentExtent returns 300 and 16 dp is 32 px, the width is the
                // larger of 332 and 108 dp in pixels.
                val calculatedPaletteWidth = max(paletteWidth, gridSpan.toInt() + dpToPx(16.0f).toInt())

                constrainWidth(binding.paletteRecyclerView.id, calculatedPaletteWidth)
                applyTo(binding.contentContainer)
            }

            val currentColors = drawViewModel.palette.value.colors.size
            // This only shows the error text. For example, 250 current colors plus 7 extra gives
            // 257, which is over 256.
            val isAdditionalColorsError = additionalColors.size + currentColors > 256

            binding.maxColorsErrorText.visibility = if (isAdditionalColorsError) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * FLAG_NOT_FOCUSABLE keeps key input focus off this dialog's window.
     */
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE /* flags = */,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE /* mask = */
            )
        }
    }
}
