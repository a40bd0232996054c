/*
 * Declares deleting a draw size entry by id, completing without a value.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface DeleteDrawSizeService {
    fun execute(id: Int): Completable
}
