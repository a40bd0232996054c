/*
 * One preset swatch, shown by a ColorViewHolder and passed to the adapter's click listener.
 */
package net.garvalor.norlalia.ui.draw.v2

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class PresetColorViewModel(
    val color: Int,
    override val viewType: AdapterItemViewType = AdapterItemViewType.PRESET_COLOR
) : AdapterItemViewModel
