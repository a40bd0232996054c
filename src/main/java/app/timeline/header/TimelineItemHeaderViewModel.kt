/*
 * Describes one header row for a grid list, with view type 1. Its item id is columnKey, which
 * defaults to uuid.
 */
package app.timeline.header

import grid.ItemViewModel

data class TimelineItemHeaderViewModel(
    val uuid: String,
    val iconImageUrl: String,
    val title: String,
    val text: String,
    val clickable: Boolean,
    private val columnKey: String = uuid,
) : ItemViewModel {
  override val viewType: Int get() = 1

  override val itemId: String get() = columnKey
}
