/*
 * Contract to send a feedback message, reporting only completion or an error.
 */
package net.garvalor.norlalia.domain.service

import io.reactivex.Completable

interface FeedbackService {
    fun postFeedback(message: String): Completable
}
