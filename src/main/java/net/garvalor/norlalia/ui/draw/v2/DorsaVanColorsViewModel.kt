/*
 * Holds a title and color ints for one palette row, drawn by DorsaVanColorsViewHolder.
 */
package net.garvalor.norlalia.ui.draw.v2

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class DorsaVanColorsViewModel(
    val title: String,
    val colors: List<Int>,
    override val viewType: AdapterItemViewType = AdapterItemViewType.MY_PALETTE_COLORS
) : AdapterItemViewModel
