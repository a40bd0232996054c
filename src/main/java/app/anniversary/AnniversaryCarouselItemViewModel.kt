/*
 * Holds the image URL and title one anniversary carousel card shows.
 */
package app.anniversary

data class AnniversaryCarouselItemViewModel(
    val imageUrl: String,
    val title: String,
) : CarouselItem
