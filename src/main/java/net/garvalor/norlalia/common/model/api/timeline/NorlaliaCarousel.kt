/*
 * Immutable wrapper around an ordered list of NorlaliaCarouselItem values.
 */
package net.garvalor.norlalia.common.model.api.timeline

data class NorlaliaCarousel(
    val items: List<NorlaliaCarouselItem>
)
