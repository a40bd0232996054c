/*
 * Contract for trend pages, Serializable: first loads the opening page and next follows a URL.
 * Each returns works, the next key and removeAds.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import java.io.Serializable

import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork

interface GetTrendWorksService : Serializable {
    fun first(): Single<Triple<List<NorlaliaWork>, PagingKey, Boolean>>
    fun next(nextUrl: String): Single<Triple<List<NorlaliaWork>, PagingKey, Boolean>>
}
