/*
 * Posting a feedback message completes or errors, with no value returned.
 */
package net.garvalor.norlalia.feedback

import io.reactivex.Completable

interface FeedbackService{
    fun postFeedback(message: String): Completable
}
