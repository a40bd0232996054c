/*
 * Carries one carousel entry and always reports its kind as REGULAR.
 */
package net.garvalor.norlalia.model.api

data class RegularCarouselItem(
    val id: Int,
    val imageUrl: String,
    val url: String,
    val label: String,
    val labelHexColor: String,
    val title: String,
    val text: String,
    val byName: String,
    val authorId: Int
) : CarouselItem {
    /**
     * A getter declared in the body, so it stays out of equals, copy and toString.
     */
    override val type: CarouselItemType
        get() = CarouselItemType.REGULAR
}
