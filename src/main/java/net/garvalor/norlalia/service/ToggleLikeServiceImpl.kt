/*
 * Toggles the user's like on a work through the API and broadcasts the work the server returns. A
 * connectivity check fails fast with a localized error. Otherwise a token is fetched and used for
 * the delete or post call, a LikeWorkEvent is posted on success, and the response is reduced to
 * plain completion.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.network.Network

class ToggleLikeServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val eventService: EventService,
    private val scheduler: Scheduler
) : ToggleLikeService {

    override fun execute(work: NorlaliaWork): Completable {
        // The connectivity check runs when execute is called, not on subscription, so a
        // Completable subscribed later keeps this earlier result.
        return if (!network.isNetworkConnected()) {
            Completable.error(
                DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity)))
            )
        } else {
            auth.getToken()
                .flatMap {
                    // A work already marked liked has its like deleted, and any other work gets a
                    // like posted.
                    if (work.isLike) api.deleteLike(idToken = it, work.id)
                    else api.postLike(idToken = it, work.id)
                }
                .doOnSuccess {
                    eventService.post(LikeWorkEvent(it.data.work))
                }
                .flatMapCompletable { Completable.complete() }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
