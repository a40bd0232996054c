/*
 * Fetches a user together with that user's works: a token from AuthService is passed with the id
 * to NorlaliaService, and the response data is unwrapped into a (user, works) pair.
 */
package net.garvalor.norlalia.infra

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

    override fun getUserWorks(userId: Int): Single<Pair<NorlaliaUser, List<NorlaliaWork>>> {
        // subscribeOn(io()) runs the token call and what follows off the caller's thread; a token
        // error ends the Single before getUserAndWorks runs.
        return authService.getToken()
                .flatMap {
                    service.getUserAndWorks(it, userId)
                }
                .map {
                    Pair(it.data.user, it.data.works)
                }
                .subscribeOn(Schedulers.io())
    }
}
