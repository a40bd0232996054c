/*
 * Contract for liking a work, signalling only success or failure.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface PostLikeService {
    fun execute(workId: Int): Completable
}
