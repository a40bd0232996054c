/*
 * Immutable value: item id, image and link URLs, label with colour string, title, text, byName,
 * authorId.
 */
package net.garvalor.norlalia.common.model.api.timeline

data class NorlaliaCarouselItem(
    val id: Int,
    val imageUrl: String,
    val url: String,
    val label: String,
    val labelHexColor: String,
    val title: String,
    val text: String,
    val byName: String,
    val authorId: Int
)
