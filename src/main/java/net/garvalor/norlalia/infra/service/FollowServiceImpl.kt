/*
 * Follows or unfollows a user by id. Each call fetches an auth token and chains it into the
 * matching backend request, returning the backend's response.
 */
package net.garvalor.norlalia.infra.service

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.FollowService

class FollowServiceImpl(private val auth: AuthService,
                        private val service: NorlaliaService) : FollowService {

    override fun follow(userId: Int): Single<NorlaliaResponse> {
        // Because subscribeOn sits at the end of the chain, both the token fetch and the request
        // run on the io scheduler.
        return auth.getToken()
                .flatMap { token -> service.postFollow(token, userId) }
                .subscribeOn(Schedulers.io())
    }

    override fun unFollow(userId: Int): Single<NorlaliaResponse> {
        return auth.getToken()
                .flatMap { token -> service.postUnFollow(token, userId) }
                .subscribeOn(Schedulers.io())
    }
}
