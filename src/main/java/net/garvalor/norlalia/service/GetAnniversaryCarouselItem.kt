/*
 * Contract for the anniversary carousel entry, which is null when none should be shown.
 */
package net.garvalor.norlalia.service

import net.garvalor.norlalia.model.api.AnniversaryCarouselItem

interface GetAnniversaryCarouselItem {
    fun execute(): AnniversaryCarouselItem?
}
