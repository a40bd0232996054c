/*
 * Holds the data for one anniversary header grid item. As an ItemViewModel, it reports spanSize
 * (default 3) as its view type and columnKey as its item id.
 */
package anniversary

import grid.ItemViewModel
import java.util.UUID

data class AnniversaryHeaderViewModel(
    val isAnniversaryDay: Boolean,
    val profileImageUrl: String,
    val yearCount: Int,
    val untilDays: Int,
    val columnKey: String = UUID.randomUUID().toString(),
    val spanSize: Int = 3,
) : ItemViewModel {

    override val viewType: Int
        get() = spanSize

    override val itemId: String
        get() = columnKey

    override fun toString(): String {
        return "AnniversaryCelebrationHeaderViewModel(isAnniversaryDay=$isAnniversaryDay, profileImageUrl=$profileImageUrl, yearCount=$yearCount, untilDays=$untilDays, columnKey=$columnKey, spanSize=$spanSize)"
    }
}
