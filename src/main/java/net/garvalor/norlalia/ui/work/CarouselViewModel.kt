/*
 * Wraps the carousel's item view models as one adapter entry that, by default, spans 3 grid
 * columns and uses the CAROUSEL view type.
 */
package net.garvalor.norlalia.ui.work

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

data class CarouselViewModel(
    val carouselItems: List<AdapterItemViewModel> = listOf(),
    override val spanSize: Int = 3,
    override val viewType: AdapterItemViewType = AdapterItemViewType.CAROUSEL
) : AdapterItemViewModel
