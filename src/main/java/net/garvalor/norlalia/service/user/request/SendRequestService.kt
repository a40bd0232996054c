/*
 * Posts text to a user's request box, completing without a value.
 */
package net.garvalor.norlalia.service.user.request

import io.reactivex.rxjava3.core.Completable

interface SendRequestService {
    fun execute(userId: Int, text: String): Completable
}
