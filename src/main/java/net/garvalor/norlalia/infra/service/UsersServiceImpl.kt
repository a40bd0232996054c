/*
 * Pages through a user's followed or follower list. reload asks for the first page, with the
 * request chosen by the type given at construction, and next follows a page URL. Each call fetches
 * a token first and subscribes on the io scheduler.
 */
package net.garvalor.norlalia.infra.service

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.domain.model.UsersServiceType
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.PagingService

class UsersServiceImpl(
    private val userId: Int,
    private val type: UsersServiceType,
    private val auth: AuthService,
    private val service: NorlaliaService
) : PagingService {

    override fun reload(): Single<NorlaliaResponse> {
        // This when is an expression with no else branch, so a new UsersServiceType case will not
        // compile until it gets a branch here.
        return when (type) {
            is UsersServiceType.Followed -> auth.getToken().flatMap { service.getFollowed(it, userId) }
                .subscribeOn(Schedulers.io())

            is UsersServiceType.Follower -> auth.getToken().flatMap { service.getFollower(it, userId) }
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * The URL goes to getNext unchanged, and userId and type play no part in later pages.
     */
    override fun next(nextUrl: String): Single<NorlaliaResponse> {
        return auth.getToken().flatMap { service.getNext(it, nextUrl) }
            .subscribeOn(Schedulers.io())
    }
}
