/*
 * Grid item data for the event header: the banner URL, with spanSize defaulting to 3.
 */
package net.garvalor.norlalia.ui.tortanor.detail

import net.garvalor.norlalia.ui.common.GridItemViewModel

data class TortaNorDetailHeaderViewModel(
    val bannerImageUrl: String,
    override val spanSize: Int = 3
) : GridItemViewModel
