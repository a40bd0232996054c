/*
 * Contract for liking a thread within a work, completion only.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface PostLikeThreadService {
    fun execute(workId: Int, threadId: Int): Completable
}
