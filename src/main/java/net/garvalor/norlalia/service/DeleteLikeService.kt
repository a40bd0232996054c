/*
 * Declares removing a like from a work by its id, completing without a value.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface DeleteLikeService {
    fun execute(workId: Int): Completable
}
