/*
 * Declares paging over Palette items: first() fetches the opening page and next() continues from a
 * PagingKey. Each emits the list, a key and a Boolean.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette

interface GetPostablePaletteService {
    fun first(): Single<Triple<List<Palette>, PagingKey, Boolean>>

    fun next(pagingKey: PagingKey): Single<Triple<List<Palette>, PagingKey, Boolean>>
}
