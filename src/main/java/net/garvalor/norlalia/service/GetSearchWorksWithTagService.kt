/*
 * Loads one page of tag-search results for a fixed search title. It bundles the works, the
 * carousel items, the next paging key and the ad-removal setting into one Quadruple. Connectivity
 * is checked first. After that, an auth token drives either the first search request or a
 * follow-up page request, and the paging key chooses which one.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.common.model.application.Quadruple
import net.garvalor.norlalia.model.api.CarouselItem
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.network.Network

class GetSearchWorksWithTagService(private val searchTitle: String,
                                   private val auth: AuthService,
                                   private val api: NorlaliaApi,
                                   private val resourceService: AndroidResourceService,
                                   private val network: Network,
                                   private val settingService: SettingService,
                                   private val scheduler: Scheduler) : GetWorksService {
    /**
     * The connectivity check runs when execute is called, not on subscription, so an offline call
     * returns an already-failed Single and never requests a token.
     */
    override fun execute(pagingKey: PagingKey): Single<Quadruple<List<NorlaliaWork>, List<CarouselItem>, PagingKey, Boolean>> = if (!network.isNetworkConnected()) {
        Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
    } else {
        auth.getToken()
                .flatMap { token ->
                    if (pagingKey.existsNextPage) {
                        api.getNext(token, pagingKey.keyAsString)
                    } else {
                        api.getSearchTag(token, searchTitle)
                    }
                }
                .map { response ->
                    val works = response.data.works
                    // A missing carousel becomes an empty list, so the second element is never
                    // null.
                    val hasMoreWorks = response.data.carousel?.items ?: emptyList()
                    val nextKey = PagingKey(response.data.nextUrl)
                    val removeAds = settingService.removeAds
                    return@map Quadruple<List<NorlaliaWork>, List<CarouselItem>, PagingKey, Boolean>(works, hasMoreWorks, nextKey, removeAds)
                }
                .convertDomainException()
                .subscribeOn(scheduler)
    }
}
