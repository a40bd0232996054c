/*
 * Sends a feedback message once an auth token has been obtained.
 */
package net.garvalor.norlalia.feedback

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService

class FeedbackServiceImpl(private val authService: AuthService,
                          private val norlaliaService: NorlaliaService) : FeedbackService {
    /**
     * The post is subscribed only after getToken emits, and only that inner call is moved to
     * Schedulers.io(); an error from getToken fails the Completable without posting.
     */
    override fun postFeedback(message: String): Completable {
        return authService.getToken()
            .flatMapCompletable {
                norlaliaService.postFeedback(message)
                    .subscribeOn(Schedulers.io())
            }
    }
}
