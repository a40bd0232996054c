/*
 * The kinds of carousel entry, and every CarouselItem reports one of them.
 */
package net.garvalor.norlalia.model.api

enum class CarouselItemType {
    REGULAR,
    ANNIVERSARY,
}
