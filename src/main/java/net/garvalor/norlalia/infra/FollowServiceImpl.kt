/*
 * Follows or unfollows a user by fetching an auth token and passing it, with the user ID, to the
 * API service; both methods share this shape.
 */
package net.garvalor.norlalia.infra

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.FollowService

class FollowServiceImpl(
    private val auth: AuthService,
    private val service: NorlaliaService
): FollowService {
    override fun follow(userId: Int): Single<NorlaliaResponse> {
        // subscribeOn on the whole chain starts the token fetch on Schedulers.io(); a token error
        // skips the API call.
        return auth.getToken().flatMap { service.postFollow(it, userId) }
            .subscribeOn(Schedulers.io())
    }

    override fun unFollow(userId: Int): Single<NorlaliaResponse> {
        return auth.getToken().flatMap { service.postUnFollow(it, userId) }
            .subscribeOn(Schedulers.io())
    }
}
