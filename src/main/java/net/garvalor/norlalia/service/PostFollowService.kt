package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.model.api.NorlaliaUser

/**
 * Follows the user with this id and emits a NorlaliaUser.
 */
interface PostFollowService {
    fun execute(userId: Int): Single<NorlaliaUser>
}
