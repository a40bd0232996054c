/*
 * One palette pencil's color and selection; data-class equality and copy drive the adapter's
 * diffing and reselection.
 */
package app.draw.palette

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

internal data class ColorPencilViewModel(
  val color: Int,
  val selected: Boolean,
  override val viewType: AdapterItemViewType = AdapterItemViewType.COLOR_PENCIL
) : AdapterItemViewModel {
  override val spanSize: Int
    get() = 1
}
