/*
 * Contract to follow or unfollow a user by id, each returning the server's response
 * asynchronously.
 */
package net.garvalor.norlalia.domain.service

import io.reactivex.Single
import net.garvalor.norlalia.model.api.NorlaliaResponse

interface FollowService {
    fun follow(userId: Int): Single<NorlaliaResponse>
    fun unFollow(userId: Int): Single<NorlaliaResponse>
}
