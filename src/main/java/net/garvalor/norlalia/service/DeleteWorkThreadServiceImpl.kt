/*
 * Deletes a thread belonging to a work through the remote API. It first checks connectivity, then
 * authenticates with a token from AuthService. The Completable completes when the API call does,
 * with errors converted to domain exceptions, on the injected scheduler.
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

class DeleteWorkThreadServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : DeleteWorkThreadService {
    override fun execute(workId: Int, threadId: Int): Completable {
        return if (!network.isNetworkConnected()) {
            // Built when execute runs, so a Completable created offline stays an error on every
            // subscription.
            Completable.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        } else {
            // The token is the first argument, followed by the work id and the thread id.
            auth.getToken()
                .flatMapCompletable { api.deleteThread(it, workId, threadId) }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
