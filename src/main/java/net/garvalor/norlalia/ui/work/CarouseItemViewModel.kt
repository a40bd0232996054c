/*
 * Wraps a regular carousel entry as an adapter row; CarouselAdapter casts CAROUSEL_ITEM rows back
 * to this class when binding.
 */
package net.garvalor.norlalia.ui.work

import net.garvalor.norlalia.model.api.RegularCarouselItem
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

data class CarouseItemViewModel(
    val carouselItem: RegularCarouselItem,
    override val viewType: AdapterItemViewType = AdapterItemViewType.CAROUSEL_ITEM
) : AdapterItemViewModel
