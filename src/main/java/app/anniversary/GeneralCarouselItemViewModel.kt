/*
 * Holds display data for one CarouselItem; as a data class, equality and hashing use all seven
 * properties.
 */
package app.anniversary

import androidx.compose.ui.graphics.Color

data class GeneralCarouselItemViewModel(
    override val id: Int,
    val imageUrl: String,
    val label: String,
    val labelBackgroundColor: Color,
    val title: String,
    val text: String,
    val byName: String
) : CarouselItem
