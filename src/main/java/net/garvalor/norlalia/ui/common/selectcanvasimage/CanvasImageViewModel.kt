/*
 * Holds one selectable canvas as an adapter row, with its canvas id and bitmap, defaulting to the
 * canvas-image view type.
 */
package net.garvalor.norlalia.ui.common.selectcanvasimage

import android.graphics.Bitmap

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class CanvasImageViewModel(
    val canvasId: Int,
    val image: Bitmap,
    override val viewType: AdapterItemViewType = AdapterItemViewType.CANVAS_IMAGE,
) : AdapterItemViewModel
