/*
 * Describes one pencil in the palette list: its ARGB color, whether it is selected, and a view
 * type that defaults to COLOR_PENCIL so the adapter picks ColorPencilViewHolder.
 */
package net.garvalor.norlalia.ui.draw.canvas

import androidx.annotation.ColorInt
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class ColorPencilViewModel(
    @ColorInt
    val color: Int,
    val selected: Boolean,
    override val viewType: AdapterItemViewType = AdapterItemViewType.COLOR_PENCIL
) : AdapterItemViewModel
