/*
 * Loads one page of notifications from the "me" notifications endpoint as a lazy RxJava Single. It
 * first checks connectivity, then fetches a token. The PagingKey chooses between the first page
 * and a later page. The response is mapped into a Triple of the notifications, a PagingKey built
 * from the response's nextUrl, and the removeAds setting, and the work is subscribed on the
 * injected scheduler.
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

class GetUserNotificationsService(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetNotificationsService {

    override fun execute(pagingKey: PagingKey): Single<Triple<List<Notification>, PagingKey, Boolean>> {
        // The check and the string lookup run when execute is called, not on subscription, so a
        // Single created offline fails even if the network returns before it is subscribed.
        return if (!network.isNetworkConnected()) {
            Single.error<Triple<List<Notification>, PagingKey, Boolean>>(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))
                )
            )
        } else {
            auth.getToken()
                .flatMap { token ->
                    if (pagingKey.existsNextPage) {
                        api.getNext(token, pagingKey.keyAsString)
                    } else {
                        api.getMeNotifications(token)
                    }
                }
                .map {
                    // removeAds is read when each response is mapped, so every page carries the
                    // setting's current value.
                    Triple(it.data.notifications, PagingKey(it.data.nextUrl), settingService.removeAds)
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
