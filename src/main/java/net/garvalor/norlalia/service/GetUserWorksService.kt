/*
 * Loads one page of a user's works, with the user fixed at construction, as an RxJava Single. The
 * PagingKey decides whether the first page comes from getUserWorks or a later page from getNext.
 * The response is mapped to a Quadruple of works, carousel items, a PagingKey built from nextUrl,
 * and the removeAds setting, then scheduled on the injected scheduler.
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

class GetUserWorksService(
    private val userId: Int,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetWorksService {

    override fun execute(pagingKey: PagingKey): Single<Quadruple<List<NorlaliaWork>, List<CarouselItem>, PagingKey, Boolean>> {
        // This is checked when execute is called, so an offline call fails at once with the
        // NetworkNotConnected error and no token is requested.
        return if (!network.isNetworkConnected()) {
            Single.error<Quadruple<List<NorlaliaWork>, List<CarouselItem>, PagingKey, Boolean>>(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))
                )
            )
        } else {
            auth.getToken()
                .flatMap { token ->
                    if (pagingKey.existsNextPage) {
                        // Only a key reporting a next page uses its string here; any other key
                        // requests the user's first page.
                        api.getNext(token, pagingKey.keyAsString)
                    } else {
                        api.getUserWorks(token, userId)
                    }
                }
                .map {
                    // A missing carousel or item list becomes an empty list, so a response without
                    // a carousel yields (works, [], key, removeAds) and consumers never receive
                    // null for the carousel slot.
                    Quadruple<List<NorlaliaWork>, List<CarouselItem>, PagingKey, Boolean>(
                        it.data.works,
                        it.data.carousel?.items ?: listOf(),
                        PagingKey(it.data.nextUrl),
                        settingService.removeAds
                    )
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
