/*
 * Removes a like from a work through the remote API. When there is no connection it returns an
 * immediate network-not-connected domain error instead. Otherwise it fetches a token, passes it to
 * the delete call and ignores the response. Errors are converted to domain exceptions, and the
 * work subscribes on the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.network.Network

class DeleteLikeServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : DeleteLikeService {

    override fun execute(workId: Int): Completable {
        // The connectivity check and the string lookup run when execute is called, not on
        // subscription, so a Completable created while offline stays an error even if the
        // connection returns.
        return if (!network.isNetworkConnected()) Completable.error(DomainException(
                DomainExceptionType.NetworkNotConnected(
                    resourceService.getString(
                        R.string.error_network_connectivity
                    )
                )
            )
        ) else auth.getToken()
            .flatMap { api.deleteLike(it, workId) }
            .flatMapCompletable { Completable.complete() }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
