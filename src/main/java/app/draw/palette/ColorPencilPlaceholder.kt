/*
 * Holds the add-color cell's place in the palette list, with no data and a span size of one.
 */
package app.draw.palette

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

internal class ColorPencilPlaceholder : AdapterItemViewModel {
  override val viewType: AdapterItemViewType = AdapterItemViewType.ADD_COLOR

  override val spanSize: Int
    get() = 1
}
