/*
 * Declares a Serializable service that loads a work's parent thread together with its reply
 * threads for display.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import java.io.Serializable

import net.garvalor.norlalia.model.ReplyWorkThreadsDisplayData

interface GetReplayWorkThreadsService : Serializable {
    fun execute(workId: Int, parentThreadId: Int): Single<ReplyWorkThreadsDisplayData>
}
