/*
 * Marks a preset title row, with a default span size of 8 and no other data.
 */
package net.garvalor.norlalia.ui.draw.v2

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class PresetTitleViewModel(
    override val viewType: AdapterItemViewType = AdapterItemViewType.PRESET_TITLE,
    override val spanSize: Int = 8
) : AdapterItemViewModel
