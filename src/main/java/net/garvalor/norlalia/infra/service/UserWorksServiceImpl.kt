/*
 * Fetches a user and that user's works with an auth token, and returns both as one pair.
 */
package net.garvalor.norlalia.infra.service

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.UserWorksService

class UserWorksServiceImpl(
    private val authService: AuthService,
    private val service: NorlaliaService
) : UserWorksService {

    /**
     * The pair's first value is data.user and its second is data.works, both from the same
     * response. An error from the token or the request reaches the subscriber and skips the map.
     */
    override fun getUserWorks(userId: Int): Single<Pair<NorlaliaUser, List<NorlaliaWork>>> {
        return authService.getToken()
            .flatMap { service.getUserAndWorks(it, userId) }
            .map { Pair(it.data.user, it.data.works) }
            .subscribeOn(Schedulers.io())
    }
}
