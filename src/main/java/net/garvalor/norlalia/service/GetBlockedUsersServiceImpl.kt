/*
 * Fetches the blocked-user list. Offline calls fail immediately with a NetworkNotConnected
 * DomainException. Otherwise a token is fetched and passed to getBlockedUsers, and the response
 * becomes a Triple of the users, the server's maximum block count and the locally stored removeAds
 * flag. Errors pass through convertDomainException, and subscription runs on the injected
 * scheduler.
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

class GetBlockedUsersServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourcesService: AndroidResourceService,
    private val settingService: SettingService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetBlockedUsersService {
    override fun execute(): Single<Triple<List<NorlaliaUser>, Int, Boolean>> {
        return when {
            !network.isNetworkConnected() -> {
                Single.error(
                    DomainException(
                        DomainExceptionType.NetworkNotConnected(
                            resourcesService.getString(
                                R.string.error_network_connectivity
                            )
                        )
                    )
                )
            }
            else -> {
                auth.getToken()
                    .flatMap {
                        api.getBlockedUsers(idToken = it)
                    }
                    .map {
                        // removeAds comes from local settings and is read when the response is
                        // mapped; it is not part of the API response.
                        Triple(it.data.users, it.data.maxCount, settingService.removeAds)
                    }
                    .convertDomainException()
                    .subscribeOn(scheduler)
            }
        }
    }
}
