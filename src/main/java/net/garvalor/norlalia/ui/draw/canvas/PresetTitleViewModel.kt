package net.garvalor.norlalia.ui.draw.canvas

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

/**
 * Describes the preset list's title row, which has view type PRESET_TITLE and a span size of 8 by
 * default.
 */
class PresetTitleViewModel(
    override val spanSize: Int = 8,
    override val viewType: AdapterItemViewType = AdapterItemViewType.PRESET_TITLE
) : AdapterItemViewModel
