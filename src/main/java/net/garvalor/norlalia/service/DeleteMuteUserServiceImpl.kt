/*
 * Deletes a mute entry for a user through the remote API and returns the updated state. The caller
 * gets the response's user list, its maxCount and the current removeAds setting, bundled as one
 * Triple. A missing connection produces an immediate network-not-connected domain error; API
 * failures pass through convertDomainException.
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

class DeleteMuteUserServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val settingService: SettingService,
    private val network: Network,
    private val scheduler: Scheduler
) : DeleteMuteUserService {
    override fun execute(userId: Int): Single<Triple<List<NorlaliaUser>, Int, Boolean>> {
        return if (!network.isNetworkConnected()) {
            Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        } else {
            // Token first, then deleteMute; the map step reads settingService.removeAds only after
            // the API answers, so the flag reflects the setting at that moment rather than at the
            // execute call. Triple order is users, maxCount, removeAds.
            auth.getToken()
                .flatMap { api.deleteMute(it, userId) }
                .map { response ->
                    Triple(response.data.users, response.data.maxCount, settingService.removeAds)
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
