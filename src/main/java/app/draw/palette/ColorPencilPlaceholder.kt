package app.draw.palette

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

internal class ColorPencilPlaceholder : CellSizeProvider {
  /**
   * ADD_COLOR routes this item to AddColorViewHolder in the adapter.
   */
  override val viewType: AdapterItemViewType = AdapterItemViewType.ADD_COLOR

  override val cellHeight: Int
    get() = 1
}
