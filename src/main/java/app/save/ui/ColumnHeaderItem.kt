package app.save.ui

import androidx.annotation.ColorRes
import grid.ItemViewModel
import java.util.UUID

/**
 * A full-width spacer row of the grid: height dp tall, filled with colorRes (RenderItem draws it).
 */
class ColumnHeaderItem(
  val height: Int,
  @ColorRes val colorRes: Int = android.R.color.transparent,
  val span: Int = 1,
  override val viewType: Int = 3,
  val columnKey: String = UUID.randomUUID().toString()
) : ItemViewModel {

  override val itemId: String
    get() = columnKey
}
