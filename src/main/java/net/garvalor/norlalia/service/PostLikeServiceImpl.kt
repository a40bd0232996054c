/*
 * Likes a work. When offline it fails immediately with a localized not-connected DomainException;
 * otherwise it posts the like under the auth token on the injected scheduler.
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

class PostLikeServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler,
) : PostLikeService {

    override fun execute(workId: Int): Completable {
        // The check is evaluated at call time, so a Completable created while online still sends
        // the request if it is subscribed after connectivity drops.
        if (!network.isNetworkConnected()) {
            return Completable.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        }

        return auth.getToken()
            .flatMap { api.postLike(it, workId) }
            .flatMapCompletable { Completable.complete() }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
