/*
 * Fetches how many uploads remain for a work. If there is no connection, it returns an immediate
 * error carrying the localized connectivity message without requesting a token. Otherwise it
 * obtains a token, calls the API with that token and the work id, and unwraps
 * remainingWorkUploadCount from the response. The request runs on the injected scheduler, and
 * errors go through convertDomainException.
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
import net.garvalor.norlalia.network.Network

class GetRemainingWorkUploadCountImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetRemainingWorkUploadCount {
    override fun execute(workId: Int): Single<Int> {
        // The check runs when execute() is called, not at subscription. A Single built while
        // online still makes the request if connectivity drops before it is subscribed.
        if (!network.isNetworkConnected()) {
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        }

        return auth.getToken()
            .flatMap {
                api.getRemainingWorkUploadCount(it, workId)
                    .map { response -> response.data.remainingWorkUploadCount }
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
