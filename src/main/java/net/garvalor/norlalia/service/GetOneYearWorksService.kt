/*
 * Contract that fetches a user's works, emitted once through a Single.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.model.api.NorlaliaWork

interface GetOneYearWorksService {
    fun execute(userId: Int): Single<List<NorlaliaWork>>
}
