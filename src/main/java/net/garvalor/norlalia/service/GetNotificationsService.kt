package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.Notification

/**
 * The returned key is what gets passed back in to fetch the following page.
 */
interface GetNotificationsService {
    /**
     * @param pagingKey 次のページのキー
     * @return First: 通知リスト、Second: 次ページ用キー、Third: 広告除去フラグ
     */
    fun execute(pagingKey: PagingKey): Single<Triple<List<Notification>, PagingKey, Boolean>>
}
