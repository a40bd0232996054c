/*
 * Loads one page of pick-up user events from the API. With no network connection it returns a
 * failed Single carrying a NetworkNotConnected DomainException, without asking for a token.
 * Otherwise it gets a token from auth and requests the first page. When the key says a next page
 * exists, it requests the page at the key's string instead. The events are emitted with a key
 * built from the response's nextUrl and the current removeAds setting.
 */
package net.garvalor.norlalia.service.user.event

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.SettingService

class GetPickUpUserEventsServiceImpl(
        private val auth: AuthService,
        private val api: NorlaliaApi,
        private val resourceService: AndroidResourceService,
        private val settingService: SettingService,
        private val network: Network,
        private val scheduler: Scheduler
) : GetPickUpUserEventsService {

    override fun execute(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>> {
        // Checked when execute is called, not when the returned Single is subscribed.
        if (!network.isNetworkConnected()) {
            return Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        }
        return auth.getToken()
                .flatMap { if (pagingKey.existsNextPage) api.getNext(it, pagingKey.keyAsString) else api.getPickUpUserEvents(it) }
                .map { Triple(it.data.userEvents, PagingKey(it.data.nextUrl), settingService.removeAds) }
                .convertDomainException()
                .subscribeOn(scheduler)
    }
}
