/*
 * Sends postRequestBoxRequestComplete for the request with a token from auth and emits the request
 * from the response data. Offline, it fails at once with a NetworkNotConnected DomainException and
 * makes no call. The token request is subscribed on scheduler, and errors from the token, the call
 * and the mapping pass through convertDomainException.
 */
package net.garvalor.norlalia.service.user.request

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.api.NorlaliaRequest
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService

class CompleteRequestServiceImpl(
        private val auth: AuthService,
        private val api: NorlaliaApi,
        private val resourceService: AndroidResourceService,
        private val network: Network,
        private val scheduler: Scheduler
) : CompleteRequestService {

    override fun execute(requestId: Int): Single<NorlaliaRequest> {
        // The check runs when execute is called, so a Single created while online does not check
        // again at subscription.
        if (!network.isNetworkConnected()) {
            return Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        }
        return auth.getToken()
                .flatMap { api.postRequestBoxRequestComplete(it, requestId) }
                .map { it.data.request }
                .convertDomainException()
                .subscribeOn(scheduler)
    }
}
