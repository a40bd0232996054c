/*
 * Contract for loading pages of works by PagingKey, each with carousel items, the next paging key
 * and a flag; implementations must be Serializable.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import java.io.Serializable
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.common.model.application.Quadruple
import net.garvalor.norlalia.model.api.CarouselItem
import net.garvalor.norlalia.model.api.NorlaliaWork

interface GetWorksService : Serializable {
    fun execute(pagingKey: PagingKey): Single<Quadruple<List<NorlaliaWork>, List<CarouselItem>, PagingKey, Boolean>>
}
