/*
 * The shared contract for carousel entries, letting callers branch on each entry's declared type.
 */
package net.garvalor.norlalia.model.api

interface CarouselItem {
    val type: CarouselItemType
}
