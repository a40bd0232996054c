/*
 * A grid item for an ad row that spans three columns by default.
 */
package net.garvalor.norlalia.ui.common

class LargeAdsViewModel(
    override val spanSize: Int = 3,
    override val viewType: AdapterItemViewType = AdapterItemViewType.LARGE_ADS
) : AdapterItemViewModel, GridItemViewModel
