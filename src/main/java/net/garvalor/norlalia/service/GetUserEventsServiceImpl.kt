/*
 * Loads one page of the user-event list. The first page comes from getUserEvents, and later pages
 * come from getNext with the key from the previous result. Each result is a Triple of the events,
 * a PagingKey built from the response's nextUrl, and the removeAds setting read at that moment.
 * Connectivity is checked on the calling thread before any subscription, and the rest runs on the
 * injected scheduler with errors passed through convertDomainException.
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
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.network.Network

class GetUserEventsServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val settingService: SettingService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetUserEventsService {
    override fun execute(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>> {
        if (!network.isNetworkConnected()) {
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        }

        return auth.getToken()
            .flatMap { token ->
                if (pagingKey.existsNextPage) {
                    api.getNext(token, pagingKey.keyAsString)
                } else {
                    api.getUserEvents(token)
                }
            }
            .map { response ->
                Triple(response.data.userEvents, PagingKey(response.data.nextUrl), settingService.removeAds)
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
