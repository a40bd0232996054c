/*
 * Immutable data for one carousel entry: image, link, colored label, title, text and author.
 */
package net.garvalor.norlalia.model.api

data class NorlaliaCarouselItem(
    val id: Int,
    val imageUrl: String,
    val url: String,
    val label: String,
    val labelHexColor: String,
    val title: String,
    val text: String,
    val byName: String,
    val authorId: Int,
)
