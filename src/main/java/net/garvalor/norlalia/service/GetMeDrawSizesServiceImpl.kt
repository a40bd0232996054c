/*
 * Fetches the draw sizes list from the remote API as a Single, and fails at once when there is no
 * network connection. The connectivity check runs when execute is called, not on subscription, so
 * a Single kept for later does not check again. Otherwise the auth token feeds getMeDrawSizes, the
 * response is unwrapped to data.drawSizes, and errors pass through convertDomainException.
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
import net.garvalor.norlalia.model.api.DrawSize
import net.garvalor.norlalia.network.Network

class GetMeDrawSizesServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetMeDrawSizesService {

    override fun execute(): Single<List<DrawSize>> =
        if (network.isNetworkConnected().not()) {
            Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        } else {
            // subscribeOn moves the token and API chain onto the injected scheduler, but not the
            // connectivity check above.
            auth.getToken()
                    .flatMap { api.getMeDrawSizes(it) }
                    .map { it.data.drawSizes }
                    .convertDomainException()
                    .subscribeOn(scheduler)
        }
}
