/*
 * Blocks a user on the server, failing fast when the device has no network. The connectivity check
 * happens as soon as execute is called. When it passes, a token from AuthService goes with the
 * user id to NorlaliaApi.postBlock, and errors are converted to domain exceptions.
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

class PostBlockUserServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : PostBlockUserService {
    override fun execute(userId: Int): Completable {
        // Because this check runs when execute is called and not at subscription, a Completable
        // built while online still sends the request even if the network is lost before
        // subscribing. The offline error is a DomainException of type NetworkNotConnected, with
        // its message read from resources.
        return if (!network.isNetworkConnected()) {
            Completable.error(
                DomainException(
                    type = DomainExceptionType.NetworkNotConnected(
                        message = resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        } else {
            // Only this branch runs on the scheduler. The offline error is delivered at once on
            // the thread that subscribes.
            auth.getToken()
                .flatMapCompletable { token -> api.postBlock(token, userId) }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
