/*
 * Sends a feedback message to the server as a Completable. When the device is offline it fails at
 * once with a NetworkNotConnected DomainException carrying the localized connectivity message.
 * Otherwise it fetches an auth token, posts the message with it, passes errors through
 * convertDomainException and subscribes on the injected scheduler.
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

class FeedbackServiceImpl(
    private val authService: AuthService,
    private val api: NorlaliaApi,
    private val network: Network,
    private val resourceService: AndroidResourceService,
    private val scheduler: Scheduler
) : FeedbackService {

    override fun postFeedback(message: String): Completable =
        when {
            // The connectivity check runs when postFeedback is called, not when the Completable is
            // subscribed, so a later subscription still follows the state seen at call time.
            network.isNetworkConnected().not() -> {
                Completable.error(
                    DomainException(
                        DomainExceptionType.NetworkNotConnected(
                            resourceService.getString(
                                R.string.error_network_connectivity
                            )
                        )
                    )
                )
            }
            else -> {
                authService.getToken()
                    .flatMapCompletable { token ->
                        api.postFeedback(
                            idToken = token,
                            message = message
                        )
                    }
                    .convertDomainException()
                    .subscribeOn(scheduler)
            }
        }
}
