package app.timeline.header

import grid.ItemViewModel
import java.util.UUID

data class TimelineItemHeaderViewModel(
    val uuid: String,
    val iconImageUrl: String,
    val title: String,
    val text: String,
    val clickable: Boolean,
    private val columnKey: String = UUID.randomUUID().toString(),
) : ItemViewModel {
  override fun getViewType(): Int = 1

  override fun getItemId(): String = columnKey
}
