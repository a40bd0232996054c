/*
 * Declares one call that emits a list of TortaNor values as a Single.
 */
package net.garvalor.norlalia.service.draw

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.TortaNor

/**
 * 公式イベント一覧を取得する
 */
interface GetJalneRelService {
    fun execute(): Single<List<TortaNor>>
}
