/*
 * Declares a service that stamps a palette, by id, with the current time.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface UpdatePaletteLastUsedAtToCurrentTimeService {
    fun execute(paletteId: Int): Completable
}
