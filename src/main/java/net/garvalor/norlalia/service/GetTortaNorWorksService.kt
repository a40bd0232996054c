package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork

/**
 * Same paging contract as GetOdaiWorksService; the result carries no ad-removal flag.
 */
interface GetTortaNorWorksService {
    /**
     * @param tortaNorId 公式イベントのID
     * @param pagingKey 次のページのキー
     * @return First: 作品リスト、Second: 次ページ用キー
     */
    fun execute(tortaNorId: Int, pagingKey: PagingKey): Single<Pair<List<NorlaliaWork>, PagingKey>>
}
