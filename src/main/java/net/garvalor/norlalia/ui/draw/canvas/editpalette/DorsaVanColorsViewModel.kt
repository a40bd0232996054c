package net.garvalor.norlalia.ui.draw.canvas.editpalette

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

/**
 * The default view type routes this item to DorsaVanColorsViewHolder and its cast in the adapter.
 */
class DorsaVanColorsViewModel(
    val title: String,
    val colors: List<Int>,
    override val viewType: AdapterItemViewType = AdapterItemViewType.MY_PALETTE_COLORS
) : AdapterItemViewModel
