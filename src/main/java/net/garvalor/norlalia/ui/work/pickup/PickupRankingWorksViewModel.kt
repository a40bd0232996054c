package net.garvalor.norlalia.ui.work.pickup

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

/**
 * Holds the items for the horizontal ranking cell. By default it spans 3 columns and reports the
 * RANKING_WORKS view type.
 */
class PickupRankingWorksViewModel(
        val viewModels: List<AdapterItemViewModel>,
        override val spanSize: Int = 3,
        override val viewType: AdapterItemViewType = AdapterItemViewType.RANKING_WORKS
) : AdapterItemViewModel
