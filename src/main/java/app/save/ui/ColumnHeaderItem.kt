package app.save.ui

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import java.util.UUID

class ColumnHeaderItem(
  @StringRes val labelRes: Int,
  @ColorRes val backgroundRes: Int = android.R.color.transparent,
  val columnKey: String = UUID.randomUUID().toString(),
  val span: Int = 1,
  private val viewType: Int = 3
) : CellSizeProvider, ItemViewModel {

  /**
   * The view type is the span.
   */
  override fun getViewType() = span

  override fun getItemId() = columnKey

  /**
   * The cell height is the viewType argument, 3 by default.
   */
  override fun getCellHeight() = viewType
}
