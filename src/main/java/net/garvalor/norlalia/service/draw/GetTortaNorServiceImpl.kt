/*
 * Fetches one TortaNor by id. A connectivity check comes first, then an auth token feeds
 * NorlaliaApi.getTortaNor, and the tortaNor field of the response data is emitted on scheduler.
 */
package net.garvalor.norlalia.service.draw

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.api.TortaNor
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService

class GetTortaNorServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetTortaNorService {

    override fun execute(id: Int): Single<TortaNor> {
        // Evaluated when execute is called; offline callers get an already failed Single with
        // NetworkNotConnected.
        if (!network.isNetworkConnected())
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )

        // flatMap waits for the token before getTortaNor runs, so a token error reaches the
        // subscriber without any request for id. The id itself is forwarded unvalidated.
        return auth.getToken()
            .flatMap { api.getTortaNor(it, id) }
            .map { it.data.tortaNor }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
