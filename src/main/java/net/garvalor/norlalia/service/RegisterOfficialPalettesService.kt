/*
 * Contract for storing the official palettes in the local database.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface RegisterOfficialPalettesService {
    fun execute(): Completable
}
