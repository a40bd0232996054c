/*
 * Paged contract: first loads the opening page of works, next loads the page at a URL; it is
 * Serializable.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import java.io.Serializable

import kotlin.Triple

import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork

interface GetFollowingWorksService : Serializable {
    fun first(): Single<Triple<List<NorlaliaWork>, PagingKey, Boolean>>
    fun next(nextUrl: String): Single<Triple<List<NorlaliaWork>, PagingKey, Boolean>>
}
