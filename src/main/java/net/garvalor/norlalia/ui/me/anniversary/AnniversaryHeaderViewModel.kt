/*
 * Holds data for the anniversary header, which takes three grid spans by default.
 */
package net.garvalor.norlalia.ui.me.anniversary

import net.garvalor.norlalia.ui.common.GridItemViewModel

data class AnniversaryHeaderViewModel(
    val isAnniversaryDay: Boolean,
    val profileImageUrl: String,
    val yearCount: Int,
    val untilDays: Int,
    val postedWorkCount: Int,
    override val spanSize: Int = 3
) : GridItemViewModel
