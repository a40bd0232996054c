/*
 * Reports a thread, given work and thread ids, as a Completable.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface ReportWorkThreadService {
    fun execute(workId: Int, threadId: Int): Completable
}
