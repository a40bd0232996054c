/*
 * Loads one page of the user's requests. When offline it returns a localized network error at
 * once; otherwise it gets a token and either follows the key held in the paging key or requests
 * the first page filtered by isCompleted. Each result is packed with a new key built from the
 * response's nextUrl and the current removeAds setting.
 */
package net.garvalor.norlalia.service.user.request

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaRequest
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.SettingService

class GetRequestsServiceImpl(
        private val isCompleted: Boolean,
        private val auth: AuthService,
        private val api: NorlaliaApi,
        private val resourceService: AndroidResourceService,
        private val network: Network,
        private val settingService: SettingService,
        private val scheduler: Scheduler
) : GetRequestsService {

    override fun execute(pagingKey: PagingKey): Single<Triple<List<NorlaliaRequest>, PagingKey, Boolean>> {

        if (!network.isNetworkConnected()) {
            return Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        }

        return auth.getToken()
                .flatMap {
                    if (pagingKey.existsNextPage) {
                        api.getNext(it, pagingKey.keyAsString)
                    } else {
                        api.getMeRequests(it, isCompleted)
                    }
                }
                .map { response ->
                    Triple(response.data.requests, PagingKey(response.data.nextUrl), settingService.removeAds)
                }
                .convertDomainException()
                .subscribeOn(scheduler)
    }
}
