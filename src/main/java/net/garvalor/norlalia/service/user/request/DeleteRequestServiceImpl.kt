/*
 * Deletes a request through the API with a token from auth, completing with no value on success.
 * Offline, it returns a failed Completable with a NetworkNotConnected DomainException and makes no
 * call. flatMapCompletable turns the token Single into the delete call's Completable. Errors pass
 * through convertDomainException, and subscription happens on scheduler.
 */
package net.garvalor.norlalia.service.user.request

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService

class DeleteRequestServiceImpl(
        private val auth: AuthService,
        private val api: NorlaliaApi,
        private val resourceService: AndroidResourceService,
        private val network: Network,
        private val scheduler: Scheduler
) : DeleteRequestService {

    override fun execute(requestId: Int): Completable {
        if (!network.isNetworkConnected()) {
            return Completable.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        }
        return auth.getToken()
                .flatMapCompletable { api.deleteRequestBoxRequest(it, requestId) }
                .convertDomainException()
                .subscribeOn(scheduler)
    }
}
