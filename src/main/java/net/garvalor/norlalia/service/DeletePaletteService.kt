/*
 * Declares one Completable operation that takes a palette id.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface DeletePaletteService {
    fun execute(id: Int): Completable
}
