/*
 * Adapts an anniversary carousel entry into an adapter row whose CAROUSEL_ANNIVERSARY_ITEM view
 * type makes CarouselAdapter use the anniversary holder.
 */
package net.garvalor.norlalia.ui.work

import net.garvalor.norlalia.model.api.AnniversaryCarouselItem
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

data class CarouseAnniversaryItemViewModel(
    override val viewType: AdapterItemViewType = AdapterItemViewType.CAROUSEL_ANNIVERSARY_ITEM,
    val imageResourceId: Int,
    val title: String
) : AdapterItemViewModel {

    companion object {
        /**
         * Copies only the image resource id and title; viewType keeps its default.
         */
        fun convert(anniversaryCarouselItem: AnniversaryCarouselItem) =
            CarouseAnniversaryItemViewModel(
                imageResourceId = anniversaryCarouselItem.imageResourceId,
                title = anniversaryCarouselItem.title
            )
    }
}
