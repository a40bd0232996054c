/*
 * Loads one timeline page with the current access token. NextPageMapper chooses between the
 * next-page URL and a fresh timeline request, and the load runs on the injected scheduler.
 */
package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaCarousel
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey
import io.reactivex.rxjava3.core.Scheduler

class PagedLoaderImpl(
    val tokenSource: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler,
) : PagedLoader {

    /**
     * A missing carousel becomes an empty one. nextUrl is wrapped in a new PagingKey, which the
     * caller passes back to load the next page.
     */
    override fun load(pagingKey: PagingKey): Single<Triple<List<NorlaliaTimelineItem>, NorlaliaCarousel, PagingKey>> =
        tokenSource.observeAuthState().flatMap(NextPageMapper(pagingKey, this))
            .map { Triple(it.data.timeline, it.data.carousel ?: NorlaliaCarousel(emptyList()), PagingKey(it.data.nextUrl)) }
            .toResult()
            .subscribeOn(scheduler)
}
