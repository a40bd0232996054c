/*
 * Fetches one user's profile by id as an RxJava Single. When online, it obtains a token, calls
 * getUser and splits the response into a (user, tab count info) Pair. It then applies
 * convertDomainException and subscribes on the injected scheduler.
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
import net.garvalor.norlalia.model.api.UserTabCountInfo
import net.garvalor.norlalia.network.Network

class GetUserServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetUserService {

    override fun execute(userId: Int): Single<Pair<NorlaliaUser, UserTabCountInfo>> {
        // This is evaluated when execute is called. Offline, no token is requested and the Single
        // errors with a NetworkNotConnected DomainException carrying the connectivity message from
        // string resources.
        return if (!network.isNetworkConnected()) {
            Single.error<Pair<NorlaliaUser, UserTabCountInfo>>(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))
                )
            )
        } else {
            auth.getToken()
                .flatMap {
                    api.getUser(it, userId)
                }
                .map {
                    it.data.user to it.data.userTabCountInfo
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
