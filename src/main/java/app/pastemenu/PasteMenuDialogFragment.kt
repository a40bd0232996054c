package app.pastemenu

import anchor.toAnchor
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
import androidx.activity.u_2
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import bitmap.BitmapDecoder
import bounds.PixelBoundsCalculator
import ui.util.cardarrow.CardArrow
import click.onClick
import app.databinding.AdditionalColorsBaseBinding
import density.dpToPxFragment
import density.dpToPxIntFragment
import app.draw.controller.DrawViewModel
import app.ui.grid.GridMetrics
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kr.a_2
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.GridSpacingItemDecoration
import oi.d0_2
import oi.e0_2
import p3.b0_2
import app.draw.palette.ColorPaletteAdapter
import app.draw.palette.ColorPencilViewModel
import paste.PaletteProvider
import app.color.Point2
import app.color.PointPixel
import sh.v_2
import tooltip.TooltipDialogFragment
import java.io.ByteArrayOutputStream

class PasteMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_paste_menu), d0_2 {
    private val coroutineScope = e0_2.b()
    /**
     * The lazy is not synchronized, so it must only be touched from one thread.
     */
    private val drawViewModel by lazy(LazyThreadSafetyMode.NONE) {
        a_2.b(DrawViewModel::class, n1().X0(), u0(), null, u_2.y(this), null) as DrawViewModel
    }
    private val paletteProvider by lazy {
        u_2.y(this).get<PaletteProvider>(null, PaletteProvider::class, null)
    }

    private val gridSizeProvider by lazy {
        u_2.y(this).get<GridMetrics>(null, GridMetrics::class, null)
    }

    /**
     * Public because AnchorLayoutListener reads it. The arguments must hold a Rect under this key,
     * or the first access throws a NullPointerException.
     */
    val anchorRectLazy = lazy<Rect> {
        p1().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun getCoroutineContext(): CoroutineContext {
        return coroutineScope.c
    }

    override fun b1() {
        e0_2.c(this)
        super.b1()
    }

    override fun j1(view: View) {
        val binding: AdditionalColorsBaseBinding

        // Makes the dialog window fill the screen, so the card can be placed anywhere beside the
        // anchor.
        j0?.window?.setLayout(
            /* width = */ FrameLayout.LayoutParams.MATCH_PARENT,
            /* height = */ FrameLayout.LayoutParams.MATCH_PARENT
        )

        binding = ViewDataBinding.d(R.layout.dialog_fragment_paste_menu, view, null) as AdditionalColorsBaseBinding

        // When the root is laid out and no layout is pending, sizes are valid and the card is
        // placed now. Otherwise placement waits for AnchorLayoutListener.
        val isLaidOutBinding = b0_2.g_2.c(binding.root) && !binding.root.isLayoutRequested
        if (isLaidOutBinding) {
            val constraintSet = ConstraintSet().apply {
                d(binding.container)
            }

            u_2.P(
                constraintSet,
                binding.anchorSpace,
                anchorRectLazy.value,
                binding.cardView,
                binding.cardView.width,
            )

            constraintSet.a(binding.container)

            CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)
        } else {
            binding.root.addOnLayoutChangeListener(AnchorLayoutListener(this, binding))
        }

        binding.container.onClick {
            o()
        }

        // Discarding needs confirmation. Only the positive listener receives this fragment.
        binding.discardImageView.onClick {
            val builder = AlertDialog.Builder(q1())
            builder.setTitle(N0(R.string.paste_discard))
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
        clickableText.onClick {
            TooltipDialogFragment
                .newInstance(
                    u_2.G(N0(R.string.paste_additional_colors_help)),
                    v_2.c,
                    binding.additionalColorsHelpButtonView.toAnchor(),
                )
                .C1(I0(), "TooltipDialogFragment")
        }

        val pastePalette = paletteProvider.get()

        // Shifts pixels so the smallest x and y become 0. For example, a pixel at (12, 7) with
        // bounds left 10 and top 5 moves to (2, 2).
        val minBounds = PixelBoundsCalculator.calculate(pastePalette.pixels)

        val pastePointPixels = pastePalette.pixels.map {
            val x = it.point.x - minBounds.left
            val y = it.point.y - minBounds.top
            PointPixel(it.color, Point2(x, y))
        }.toSet()

        val outputStream = ByteArrayOutputStream()
        val bounds =
            PixelBoundsCalculator.calculate(pastePointPixels)
        // createBitmap throws if either difference is zero or negative, so the bounds must span at
        // least one pixel each way.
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
        // Anti-aliasing is off, so each point colors exactly one pixel with its exact color.
        val paint = Paint().apply {
            isAntiAlias = false
        }

        for (pixel in pastePointPixels) {
            // A new ARGB_8888 bitmap already starts transparent, so transparent pixels need no
            // drawing.
            if (pixel.color == Color.TRANSPARENT) continue
            paint.color = pixel.color
            canvas.drawPoint(
                /* cx = */ pixel.point.x.toFloat(),
                /* cy = */ pixel.point.y.toFloat(),
                /* paint = */ paint
            )
        }
        // PNG is lossless, and the quality value is ignored for it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

        val bitmapData = outputStream.toByteArray()

        val previewBitmap: Bitmap = BitmapDecoder.decode(bitmapData)
        binding.previewImageView.setImageBitmap(previewBitmap)

        // Keeps only the paste colors missing from the current palette. The result is a set, so
        // duplicates count once.
        val additionalColors = pastePalette.additionalColors
            .subtract(drawViewModel.palette.value.colors.toSet())

        if (additionalColors.isEmpty()) {
            binding.additionalColorsTextView.visibility = View.GONE
            binding.additionalColorsHelpButtonView.visibility = View.GONE
            clickableText.visibility = View.GONE
            binding.paletteRecyclerView.visibility = View.GONE
            binding.maxColorsErrorTextView.visibility = View.GONE
        } else {
            // At most 6 columns. With fewer colors the grid narrows to their count, e.g. 4 colors
            // give 4 columns.
            val spanCount = min(6, additionalColors.size)
            // 戻り値は使わず、呼び出しのみ行う
            q1()
            binding.paletteRecyclerView.layoutManager = GridLayoutManager(spanCount)

            // 4dp between cells and 8dp at the edges.
            val spacing = dpToPxFragment(4.0f).toInt()
            val edge = dpToPxFragment(8.0f).toInt()
            binding.paletteRecyclerView.i(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    edge
                )
            )

            val adapter = ColorPaletteAdapter()
            val list = additionalColors.map { ColorPencilViewModel(it, false) }
            adapter.e(list)
            binding.paletteRecyclerView.adapter = adapter

            val constraintSet = ConstraintSet().apply {
                d(binding.previewContainer)

                val paletteWidth = dpToPxIntFragment(108, this@PasteMenuDialogFragment)

                val palettePadding = dpToPxFragment(36.0f)
                val columns = additionalColors.size
                val gridSpan = gridSizeProvider.contentExtent(
                    availableExtent = gridSizeProvider.availableWidth(M0()),
                    fixedExtent = palettePadding * 3,
                    sidePadding = 0,
                    columns = columns,
                )

                // The palette is at least 108dp wide. A wider grid gets its span plus 16dp
                // instead.
                val calculatedPaletteWidth = max(paletteWidth, gridSpan.toInt() + dpToPxFragment(16.0f).toInt())

                g(binding.paletteRecyclerView.id, calculatedPaletteWidth)
                a(binding.previewContainer)
            }

            val currentColors = drawViewModel.palette.value.colors.size
            // The palette holds at most 256 colors. For example, 250 current plus 7 new gives 257,
            // which shows the error while the list stays visible.
            val isAdditionalColorsError = additionalColors.size + currentColors > 256

            binding.maxColorsErrorTextView.visibility = if (isAdditionalColorsError) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * FLAG_NOT_FOCUSABLE keeps the dialog from taking key focus, so key input goes to the
     * focusable window behind it.
     */
    override fun y1(): Dialog {
        return Dialog(q1(), R.style.DrawMenuDialogTheme).apply {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE /* flags = */,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE /* mask = */
            )
        }
    }
}
