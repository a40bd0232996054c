/*
 * Follows a user by posting a follow request under the current auth token and emitting the user
 * object from the response data.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.api.NorlaliaUser

class PostFollowServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler,
) : PostFollowService {

    override fun execute(userId: Int): Single<NorlaliaUser> {
        // No connectivity pre-check happens here. Token and API errors both pass through
        // convertDomainException, and subscription happens on the injected scheduler.
        return auth.getToken()
            .flatMap { api.postFollow(it, userId) }
            .map { it.data.user }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
