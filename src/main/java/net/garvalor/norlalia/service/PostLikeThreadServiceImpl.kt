/*
 * Likes a thread of a work. When offline it reports a localized not-connected DomainException;
 * otherwise it sends postLikeByAuthor with the auth token and the work and thread IDs.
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

class PostLikeThreadServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler,
) : PostLikeThreadService {

    override fun execute(workId: Int, threadId: Int): Completable {
        // The check happens once, when execute runs, not when the returned Completable is
        // subscribed.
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
            .flatMapCompletable { api.postLikeByAuthor(it, workId, threadId) }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
