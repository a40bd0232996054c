/*
 * Holds one preset colour as an Int for the adapter, with a view type that defaults to
 * PRESET_COLOR.
 */
package net.garvalor.norlalia.ui.draw.canvas

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class PresetColorViewModel(
    val color: Int,
    override val viewType: AdapterItemViewType = AdapterItemViewType.PRESET_COLOR
) : AdapterItemViewModel
