package app.draw.palette

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

/**
 * Data-class equality drives the adapter's content diff, so every field affects rebinds.
 */
internal data class ColorPencilViewModel(
  val color: Int,
  val selected: Boolean,
  override val viewType: AdapterItemViewType = AdapterItemViewType.COLOR_PENCIL
) : CellSizeProvider {
  override val cellHeight: Int
    get() = 1
}
