/*
 * Declares a lookup that emits the remaining upload count for a work id.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

interface GetRemainingWorkUploadCount {
    fun execute(workId: Int): Single<Int>
}
