/*
 * Declares a call that emits one TortaNor selected by integer id.
 */
package net.garvalor.norlalia.service.draw

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.TortaNor

/**
 * 公式イベントを取得する
 */
interface GetTortaNorService {
    fun execute(id: Int): Single<TortaNor>
}
