/*
 * Loads the works feed together with its carousel, returning the works, the carousel items, the
 * next-page key and the remove-ads setting. A token is fetched first, then either the first page
 * or the page at the key's URL, and offline calls fail at once with a NetworkNotConnected
 * DomainException.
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

class GetSolnoNixService(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val getAnniversaryCarouselItem: GetAnniversaryCarouselItem,
    private val scheduler: Scheduler,
) : GetWorksService {
    override fun execute(
        pagingKey: PagingKey,
    ): Single<Quadruple<List<NorlaliaWork>, List<CarouselItem>, PagingKey, Boolean>> {
        // Connectivity is checked when execute() is called, not at subscription.
        return if (network.isNetworkConnected()) {
            // The anniversary item, when execute() returns one, leads the carousel list, followed
            // by the response's carousel items. With item A and items [B, C] the list is [A, B,
            // C], and with neither it is empty. The item is added on every page, not only the
            // first.
            auth.getToken()
                .flatMap {
                    if (pagingKey.existsNextPage) {
                        api.getNext(it, pagingKey.keyAsString)
                    } else {
                        api.getWorks(it)
                    }
                }
                .map { response ->
                    Quadruple(
                        response.data.works,
                        (getAnniversaryCarouselItem.execute()?.let(::listOf) ?: emptyList()) +
                            (response.data.carousel?.items ?: emptyList()),
                        PagingKey(response.data.nextUrl),
                        settingService.removeAds,
                    )
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        } else {
            Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity),
                    ),
                ),
            )
        }
    }
}
