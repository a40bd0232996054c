/*
 * Contract for loading user events by page number and paging key; it returns the events, the next
 * key and the ad-free flag.
 */
package app.userevents

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

import net.garvalor.norlalia.common.model.application.PagingKey

interface PagedLoader {
    fun loadPage(page: Int, pagingKey: PagingKey): Single<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>>
}
