/*
 * Fetches the signed-in user's request-box settings. When offline it returns a localized
 * network-not-connected DomainException at once; otherwise it gets an auth token, calls the API
 * with it and unwraps the settings from the response envelope, all subscribed on the injected
 * scheduler.
 */
package net.garvalor.norlalia.service.user.request

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.api.RequestBoxSettings
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService

class GetRequestBoxSettingsServiceImpl(
        private val auth: AuthService,
        private val api: NorlaliaApi,
        private val resourceService: AndroidResourceService,
        private val network: Network,
        private val scheduler: Scheduler
) : GetRequestBoxSettingsService {

    override fun execute(): Single<RequestBoxSettings> {

        // The connectivity check runs when execute is called, not on subscription, so a Single
        // built while online still runs its request later even if the network has dropped by then.
        if (!network.isNetworkConnected()) {
            return Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        }

        return auth.getToken()
                .flatMap { api.getMeRequestBoxSettings(it) }
                .map { norlaliaApiResponse -> norlaliaApiResponse.data.requestBoxSettings }
                .convertDomainException()
                .subscribeOn(scheduler)
    }
}
