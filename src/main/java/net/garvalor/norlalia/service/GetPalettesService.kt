/*
 * Declares palette paging in two steps: first() loads the opening page and next(nextUrl) follows a
 * URL. Each emits the list, the following PagingKey and a Boolean.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import java.io.Serializable

import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaPalette

interface GetPalettesService : Serializable {
    fun first(): Single<Triple<List<NorlaliaPalette>, PagingKey, Boolean>>

    fun next(nextUrl: String): Single<Triple<List<NorlaliaPalette>, PagingKey, Boolean>>
}
