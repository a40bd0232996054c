/*
 * Loads one page of works for a fixed tag search, along with carousel items and the remove-ads
 * setting, as a Single for a paging list. The connectivity check runs once, when execute is
 * called. If it fails, an error Single with a localized message is returned and neither auth nor
 * the API is touched. Otherwise a token is fetched, then either the saved next-page URL or the
 * first tag search is requested, and the response is reshaped into a Quadruple.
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

/**
 * searchTag is fixed for the life of the instance, so a different tag needs a new service; after
 * the first page, the tag is no longer sent.
 */
class GetSearchWorksWithTagServiceImpl(
    private val searchTag: String,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetWorksService {

    /**
     * The result holds the works, the carousel items (an empty list when the response has no
     * carousel), a key built from nextUrl for the following page, and removeAds as read when the
     * response arrives.
     */
    override fun execute(pagingKey: PagingKey): Single<Quadruple<List<NorlaliaWork>, List<CarouselItem>, PagingKey, Boolean>> {
        return if (!network.isNetworkConnected()) {
            Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(
                            R.string.error_network_connectivity
                        )
                    )
                )
            )
        } else {
            // flatMap makes the request wait for the token, and subscribeOn moves both the token
            // fetch and the request onto scheduler.
            auth.getToken().flatMap { token ->
                if (pagingKey.existsNextPage) {
                    // A key that reports a next page takes priority over searchTag, and its string
                    // is passed to getNext unchanged.
                    api.getNext(token, pagingKey.keyAsString)
                } else {
                    api.getSearchTag(token, searchTag)
                }
            }.map { response ->
                Quadruple<List<NorlaliaWork>, List<CarouselItem>, PagingKey, Boolean>(
                    first = response.data.works,
                    second = response.data.carousel?.items
                        ?: emptyList(),
                    third = PagingKey(response.data.nextUrl),
                    fourth = settingService.removeAds
                )
            }.convertDomainException().subscribeOn(scheduler)
        }
    }
}
