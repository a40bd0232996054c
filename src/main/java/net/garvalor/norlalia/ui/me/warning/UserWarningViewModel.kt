/*
 * Display data for one warning row; workId is what a tap reports, and the default viewType selects
 * UserWarningViewHolder in the adapter.
 */
package net.garvalor.norlalia.ui.me.warning

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class UserWarningViewModel(
    val workId: Int,
    val reasonText: String,
    val dateText: String,
    val workTitle: String,
    val workImageUrl: String,
    override val viewType: AdapterItemViewType = AdapterItemViewType.USER_WARNING
) : AdapterItemViewModel
