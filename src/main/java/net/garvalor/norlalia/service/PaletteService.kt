/*
 * Reports or deletes a palette by id, each giving a Completable.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface PaletteService {
    fun report(id: Int, category: String): Completable
    fun delete(id: Int): Completable
}
