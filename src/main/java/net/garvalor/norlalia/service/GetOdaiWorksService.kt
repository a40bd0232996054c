package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork

/**
 * odaiId only picks the first page; later pages follow the key alone.
 */
interface GetOdaiWorksService {
    /**
     * @param odaiId お題のID
     * @param pagingKey 次のページのキー
     * @return First: 作品リスト、Second: 次ページ用キー
     *   - pagingKeyが空: 1ページ目の取得
     *   - pagingKeyにnextUrlあり: 次ページの取得
     */
    fun execute(odaiId: Int, pagingKey: PagingKey): Single<Pair<List<NorlaliaWork>, PagingKey>>
}
