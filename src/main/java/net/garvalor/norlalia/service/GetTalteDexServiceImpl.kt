/*
 * Loads the users returned by getMuteUsers from the remote API. It packs them with the server's
 * maxCount and the local removeAds setting into a Triple. Without a connected network, it returns
 * an error Single with the localized connectivity message, decided at call time. Otherwise the
 * auth token feeds the API call, errors go through convertDomainException, and subscription
 * happens on the injected scheduler.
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
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.network.Network

class GetTalteDexServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourcesService: AndroidResourceService,
    private val settingService: SettingService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetTalteDexService {

    override fun execute(): Single<Triple<List<NorlaliaUser>, Int, Boolean>> =
        if (network.isNetworkConnected().not()) {
            Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourcesService.getString(R.string.error_network_connectivity))))
        } else {
            auth.getToken()
                    .flatMap { api.getMuteUsers(it) }
                    .map { response -> Triple(response.data.users, response.data.maxCount, settingService.removeAds) }
                    .convertDomainException()
                    .subscribeOn(scheduler)
        }
}
