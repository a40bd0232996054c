/*
 * Serializable contract listing users linked to a given user id in two directions, followed and
 * follower, each returning the raw server response.
 */
package net.garvalor.norlalia.domain.service

import io.reactivex.Single
import net.garvalor.norlalia.model.api.NorlaliaResponse
import java.io.Serializable

interface UsersService : Serializable {
    fun followed(userId: Int): Single<NorlaliaResponse>
    fun follower(userId: Int): Single<NorlaliaResponse>
}
