/*
 * Declares one Completable operation taking a work id and a thread id.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface DeleteLikeThreadService {
    fun execute(workId: Int, threadId: Int): Completable
}
