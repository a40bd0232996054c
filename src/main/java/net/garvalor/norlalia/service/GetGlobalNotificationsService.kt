/*
 * Fetches one page of global notifications. When offline, execute fails at once with a localized
 * NetworkNotConnected error. Otherwise it gets an auth token and requests either the first page
 * or, if the PagingKey has a next page, the page at its key. Each response yields the
 * notifications, a PagingKey from nextUrl, and settingService.removeAds.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import kotlin.Triple

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.Notification
import net.garvalor.norlalia.network.Network

class GetGlobalNotificationsService(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetNotificationsService {
    override fun execute(pagingKey: PagingKey): Single<Triple<List<Notification>, PagingKey, Boolean>> {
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
            .flatMap {
                // When existsNextPage is false, the key's value is ignored and the first page is
                // requested, so such a key restarts paging.
                if (pagingKey.existsNextPage) {
                    return@flatMap api.getNext(it, pagingKey.keyAsString)
                }
                return@flatMap api.getGlobalNotifications(it)
            }
            .map { Triple(it.data.notifications, PagingKey(it.data.nextUrl), settingService.removeAds) }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
