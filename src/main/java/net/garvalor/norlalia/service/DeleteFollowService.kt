/*
 * Declares unfollowing a user by id, emitting a NorlaliaUser afterwards.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaUser

interface DeleteFollowService {
    fun execute(userId: Int): Single<NorlaliaUser>
}
