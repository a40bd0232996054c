/*
 * Contract for submitting a feedback message, completing without a value.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface FeedbackService {
  fun postFeedback(message: String): Completable
}
