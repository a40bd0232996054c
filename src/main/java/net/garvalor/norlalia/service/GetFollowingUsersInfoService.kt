/*
 * Contract for loading the FollowingUsersInfo of a user by id.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.model.api.FollowingUsersInfo

interface GetFollowingUsersInfoService {
    fun execute(userId: Int): Single<FollowingUsersInfo>
}
