/*
 * Fetches paged user lists for one user: reload requests the first page, either followed users or
 * followers depending on type, and next requests a later page by its URL. Each call first gets an
 * auth token and passes it to the service call, subscribed on the IO scheduler.
 */
package net.garvalor.norlalia.user

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.garvalor.norlalia.api.PagingService
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService

class UsersServiceImpl(private val userId: Int,
                       private val type: UsersServiceType,
                       private val auth: AuthService,
                       private val service: NorlaliaService) : PagingService {

    override fun reload(): Single<NorlaliaResponse> {
        // The when covers every subtype of the sealed type, so a new subtype needs its own branch
        // here.
        return when(type) {
            is UsersServiceType.Followed -> auth.getToken().flatMap { service.getFollowed(it, userId) }.subscribeOn(Schedulers.io())
            is UsersServiceType.Follower -> auth.getToken().flatMap { service.getFollower(it, userId) }.subscribeOn(Schedulers.io())
        }
    }

    override fun next(nextUrl: String): Single<NorlaliaResponse> {
        return auth.getToken().flatMap { service.getNext(it, nextUrl) }.subscribeOn(Schedulers.io())
    }
}
