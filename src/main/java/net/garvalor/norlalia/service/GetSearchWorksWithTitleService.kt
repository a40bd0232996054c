/*
 * Loads one page of works for a fixed title search, with carousel items and the remove-ads flag,
 * emitted as a Single. Connectivity is tested eagerly inside execute rather than on subscription.
 * When offline, a NetworkNotConnected error with a localized string is returned and no request is
 * made. When online, the chain gets a token, asks for either the follow-up page or the first title
 * search, and maps the response into a Quadruple on scheduler.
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
 * Each instance serves one searchTitle; paging beyond the first page relies only on the PagingKey
 * passed to execute.
 */
class GetSearchWorksWithTitleService(
    private val searchTitle: String,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetWorksService {

    /**
     * Example: a key without a next page triggers getSearchTitle; a response whose nextUrl is then
     * wrapped lets the next call use getNext instead.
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
            // The token must resolve before either API call starts, because both calls need it.
            auth.getToken().flatMap { token ->
                if (pagingKey.existsNextPage) {
                    api.getNext(token, pagingKey.keyAsString)
                } else {
                    api.getSearchTitle(token, searchTitle)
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
