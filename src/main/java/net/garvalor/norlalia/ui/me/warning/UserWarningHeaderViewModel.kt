/*
 * Holds the status image, title and message for the warning screen header; the default viewType
 * makes the adapter create a UserWarningHeaderViewHolder for it.
 */
package net.garvalor.norlalia.ui.me.warning

import androidx.annotation.DrawableRes
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class UserWarningHeaderViewModel(
    @DrawableRes val statusImageResource: Int,
    val statusText: String,
    val statusMessageText: String,
    override val viewType: AdapterItemViewType = AdapterItemViewType.USER_WARNING_HEADER
) : AdapterItemViewModel
