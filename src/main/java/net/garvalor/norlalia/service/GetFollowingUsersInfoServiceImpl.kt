/*
 * Loads the FollowingUsersInfo for a user id from the API. execute returns an immediate error when
 * the network is not connected; otherwise it gets an auth token, passes it with the id to
 * getFollowingUsersInfo, and unwraps the info from the response's data.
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
import net.garvalor.norlalia.model.api.FollowingUsersInfo
import net.garvalor.norlalia.network.Network

class GetFollowingUsersInfoServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetFollowingUsersInfoService {

    override fun execute(userId: Int): Single<FollowingUsersInfo> {
        // Evaluated once when execute is called, so resubscribing to the returned Single does not
        // repeat this check.
        if (!network.isNetworkConnected()) {
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))
                )
            )
        }

        return auth.getToken()
            .flatMap {
                api.getFollowingUsersInfo(it, userId)
            }
            .map {
                it.data.followingUsersInfo
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
