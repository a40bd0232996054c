/*
 * Posts a request-box message for userId. Offline calls fail at once with a localized network
 * error; otherwise a token is fetched and the post is made as a Completable, with errors converted
 * to domain exceptions and work subscribed on the injected scheduler.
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

class SendRequestServiceImpl(
        private val auth: AuthService,
        private val api: NorlaliaApi,
        private val resourceService: AndroidResourceService,
        private val network: Network,
        private val scheduler: Scheduler
) : SendRequestService {

    override fun execute(userId: Int, text: String): Completable {

        if (!network.isNetworkConnected()) {
            return Completable.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        }

        return auth.getToken()
                .flatMapCompletable { api.postRequestBoxRequest(it, userId, text) }
                .convertDomainException()
                .subscribeOn(scheduler)
    }
}
