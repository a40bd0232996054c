/*
 * Mutes a user. When offline it returns an immediate not-connected DomainException with a
 * localized message; otherwise it fetches the auth token and posts the mute for userId.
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

class PostMuteUserServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler,
) : PostMuteUserService {

    override fun execute(userId: Int): Completable {
        // The check is evaluated when execute is called, and subscribing later does not repeat it.
        if (!network.isNetworkConnected()) {
            return Completable.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        }

        // The token fetch runs first, and the mute request only starts after it succeeds; both are
        // subscribed on the injected scheduler.
        return auth.getToken()
            .flatMapCompletable { api.postMute(it, userId) }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
