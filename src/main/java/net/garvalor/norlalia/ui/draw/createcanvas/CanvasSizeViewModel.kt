/*
 * Holds one selectable canvas size. Its view type defaults to CANVAS_SIZE, which the adapter needs
 * to build its row.
 */
package net.garvalor.norlalia.ui.draw.createcanvas

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

data class CanvasSizeViewModel(
    val size: Int,
    override val viewType: AdapterItemViewType = AdapterItemViewType.CANVAS_SIZE
) : AdapterItemViewModel
