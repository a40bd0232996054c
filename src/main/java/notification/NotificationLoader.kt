/*
 * Loads one list of notifications for the current user. The auth token from AuthRepository feeds
 * one of two API calls, chosen by type, and only the notifications list from the response body is
 * emitted.
 */
package notification

import app.api.NorlaliaApi
import app.api.toDomainException
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.notification.NorlaliaNotification

/**
 * GET /v2/me/notifications for ALL, GET /v2/me/thread_notifications for THREADS.
 */
class NotificationLoader(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler,
    private val type: NotificationType = NotificationType.ALL,
) : NotificationSource {
    override fun load(): Single<List<NorlaliaNotification>> {
        // A failure in the token lookup or in the request becomes a DomainException, and the whole
        // chain subscribes on the injected scheduler.
        return authRepository.observeAuthState()
            .flatMap { token ->
                if (type == NotificationType.THREADS) api.getThreadNotifications(token) else api.getNotifications(token)
            }
            .map { it.data.notifications }
            .onErrorResumeNext { Single.error(it.toDomainException()) }
            .subscribeOn(scheduler)
    }
}
