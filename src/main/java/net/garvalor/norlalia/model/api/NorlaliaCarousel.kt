/*
 * Immutable data class wrapping an ordered list of RegularCarouselItem values.
 */
package net.garvalor.norlalia.model.api

data class NorlaliaCarousel(val items: List<RegularCarouselItem>)
