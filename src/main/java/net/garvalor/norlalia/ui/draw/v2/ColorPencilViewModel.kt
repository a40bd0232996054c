/*
 * An immutable list item holding one pencil's color and whether it is selected.
 */
package net.garvalor.norlalia.ui.draw.v2

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class ColorPencilViewModel(
        val color: Int,
        val selected: Boolean,
        override val viewType: AdapterItemViewType = AdapterItemViewType.COLOR_PENCIL
) : AdapterItemViewModel
