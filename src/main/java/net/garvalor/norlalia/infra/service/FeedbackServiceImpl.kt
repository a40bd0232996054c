/*
 * Posts a feedback message for the signed-in user: an auth token is fetched first and then passed
 * with the message to the backend.
 */
package net.garvalor.norlalia.infra.service

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.FeedbackService

class FeedbackServiceImpl(private val authService: AuthService,
                          private val norlaliaService: NorlaliaService) : FeedbackService {

    override fun postFeedback(message: String): Completable {
        return authService.getToken().flatMapCompletable {
            // Only the post is moved to the io scheduler, so getToken runs on whatever scheduler
            // subscribes.
            norlaliaService.postFeedback(it, message).subscribeOn(Schedulers.io())
        }
    }
}
