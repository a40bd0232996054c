/*
 * Fetches one page of global notifications as a Single that emits the list, the paging key for the
 * page after it, and the current remove-ads setting. Connectivity is checked first. Otherwise a
 * token is fetched and used for either the next-page or the first-page request, and the response
 * is mapped to a Triple. Errors pass through convertDomainException, and the chain subscribes on
 * the injected scheduler.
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
import net.garvalor.norlalia.model.api.GlobalNotification
import net.garvalor.norlalia.network.Network

class GetGlobalNotificationsServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetGlobalNotificationsService {

    override fun execute(
        pagingKey: PagingKey
    ): Single<Triple<List<GlobalNotification>, PagingKey, Boolean>> {

        // This check runs when execute is called, not on subscription, so a Single returned while
        // offline keeps failing even if it is subscribed later.
        if (!network.isNetworkConnected()) {
            val exception = DomainException(
                DomainExceptionType.NetworkNotConnected(
                    resourceService.getString(
                        R.string.error_network_connectivity
                    )
                )
            )
            return Single.error(exception)
        }

        // existsNextPage picks the request: when true, keyAsString goes to getNext; when false,
        // the first page is loaded.
        return auth.getToken().flatMap { token ->
            if (pagingKey.existsNextPage) {
                api.getNext(token, pagingKey.keyAsString)
            } else {
                api.getGlobalNotifications(token)
            }
        }.map { response ->
            val globalNotifications = response.data.globalNotifications
            // The caller passes this key back in to load the following page.
            val nextPagingKey = PagingKey(response.data.nextUrl)
            // The setting is read when the response arrives, not when execute is called.
            val removeAds = settingService.removeAds
            Triple(globalNotifications, nextPagingKey, removeAds)
        }.convertDomainException().subscribeOn(scheduler)
    }
}
