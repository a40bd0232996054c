/*
 * Unfollows a user by fetching an auth token, calling postUnFollow with it, and emitting the user
 * from the response data. Errors pass through convertDomainException, and the chain subscribes on
 * the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.api.NorlaliaUser

class DeleteFollowServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler,
) : DeleteFollowService {

    override fun execute(userId: Int): Single<NorlaliaUser> {
        return auth.getToken().flatMap { token -> api.postUnFollow(token, userId) }
            .map { it.data.user }.convertDomainException()
            .subscribeOn(scheduler)
    }
}
