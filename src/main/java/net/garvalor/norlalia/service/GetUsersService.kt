/*
 * Contract for paged loading of user summaries, returning the summaries, the next PagingKey and a
 * Boolean. It extends Serializable, so every implementation must be serializable along with
 * whatever it holds.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import java.io.Serializable
import kotlin.Triple
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserSummary

interface GetUsersService : Serializable {
    fun execute(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>>
}
