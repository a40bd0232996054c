/*
 * Contract for paged palette loading. Each result is a Triple of palettes, the next PagingKey and
 * a Boolean.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette

interface GetMyPalettesService {
    fun first(): Single<Triple<List<Palette>, PagingKey, Boolean>>
    fun next(pagingKey: PagingKey): Single<Triple<List<Palette>, PagingKey, Boolean>>
}
