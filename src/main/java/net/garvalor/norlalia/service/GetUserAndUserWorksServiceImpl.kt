/*
 * Loads a user's profile and works in one call. When offline it returns a localized
 * NetworkNotConnected error, checked at the moment execute is invoked. Otherwise it waits for a
 * token, calls getUserAndWorks with userId, and pairs the two parts of the response. Subscription
 * to the token fetch and the request happens on scheduler.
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
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.network.Network

class GetUserAndUserWorksServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetUserAndUserWorksService {

    override fun execute(userId: Int): Single<Pair<NorlaliaUser, List<NorlaliaWork>>> {
        return if (!network.isNetworkConnected()) {
            Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(
                            R.string.error_network_connectivity
                        )
                    )
                )
            )
        } else {
            auth.getToken().flatMap {
                // A single endpoint supplies both the user and the works, so no second request or
                // merge step is needed.
                api.getUserAndWorks(it, userId)
            }.map {
                // first is the user and second is the works list, both taken from the same
                // response.
                it.data.user to it.data.works
            }.convertDomainException().subscribeOn(scheduler)
        }
    }
}
