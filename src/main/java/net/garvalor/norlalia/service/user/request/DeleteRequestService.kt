/*
 * Deletes a request by id; completes with no value on success.
 */
package net.garvalor.norlalia.service.user.request

import io.reactivex.rxjava3.core.Completable

interface DeleteRequestService {
    fun execute(requestId: Int): Completable
}
