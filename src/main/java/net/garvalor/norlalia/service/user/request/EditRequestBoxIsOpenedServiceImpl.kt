/*
 * Sends the new open state of the request box with a token from auth and emits requestBoxSettings
 * from the response data. Offline, it fails at once with a NetworkNotConnected DomainException and
 * sends nothing. Subscription happens on scheduler, and errors from the token, the call and the
 * mapping pass through convertDomainException.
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
import net.garvalor.norlalia.model.api.RequestBoxSettings
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService

class EditRequestBoxIsOpenedServiceImpl(
        private val auth: AuthService,
        private val api: NorlaliaApi,
        private val resourceService: AndroidResourceService,
        private val network: Network,
        private val scheduler: Scheduler
) : EditRequestBoxIsOpenedService {

    override fun execute(isOpened: Boolean): Single<RequestBoxSettings> {
        // Checked when execute is called, not when the returned Single is subscribed.
        if (!network.isNetworkConnected()) {
            return Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        }
        return auth.getToken()
                .flatMap { api.postEditRequestBoxIsOpened(it, isOpened) }
                .map { it.data.requestBoxSettings }
                .convertDomainException()
                .subscribeOn(scheduler)
    }
}
