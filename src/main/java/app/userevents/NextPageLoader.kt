/*
 * Contract for loading a page of user events from a paging key; it returns the events, the next
 * key and the ad-free flag.
 */
package app.userevents

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

import net.garvalor.norlalia.common.model.application.PagingKey

interface NextPageLoader {
    fun loadNextPage(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>>
}
