/*
 * Adapter item for a medium ad that takes 3 spans by default.
 */
package net.garvalor.norlalia.ui.common

class MediumAdsViewModel(
    override val spanSize: Int = 3,
    override val viewType: AdapterItemViewType = AdapterItemViewType.MEDIUM_ADS
) : AdapterItemViewModel
