/*
 * Holds header data for a battle detail grid: a banner, a description, and each of two teams'
 * name, color, points and tag. By default it spans 3 grid columns.
 */
package net.garvalor.norlalia.ui.tortanor.detail.battle

import net.garvalor.norlalia.ui.common.GridItemViewModel

data class TortaNorDetailBattleHeaderViewModel(
    val bannerImageUrl: String,
    val description: String,
    val teamOneName: String,
    val teamOneColor: Int,
    val teamOnePoint: Int,
    val teamOneTag: String,
    val teamTwoName: String,
    val teamTwoColor: Int,
    val teamTwoPoint: Int,
    val teamTwoTag: String,
    override val spanSize: Int = 3
) : GridItemViewModel
