/*
 * A carousel entry made of a drawable resource id and a title, always of type ANNIVERSARY.
 */
package net.garvalor.norlalia.model.api

data class AnniversaryCarouselItem(val imageResourceId: Int, val title: String) : CarouselItem {
    override val type: CarouselItemType
        get() = CarouselItemType.ANNIVERSARY
}
