/*
 * Contract for loading a work's threads: first fetches the opening page and next follows a
 * server-given URL, each returning threads, a paging key and a flag.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import kotlin.Triple
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWorkThread

interface GetWorkThreadsService {
    fun first(workId: Int, workUserId: Int): Single<Triple<List<NorlaliaWorkThread>, PagingKey, Boolean>>
    fun next(workId: Int, workUserId: Int, nextUrl: String): Single<Triple<List<NorlaliaWorkThread>, PagingKey, Boolean>>
}
