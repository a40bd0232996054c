/*
 * Loads the works from getFollowWorks page by page. first and next share one shape: get an auth
 * token, make the request, then wrap the works, a PagingKey from the response's nextUrl and the
 * removeAds setting in a Triple. Unlike the other loaders, neither checks connectivity, so offline
 * failures come from the token or request itself through convertDomainException.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import kotlin.Triple

import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork

class GetFollowingWorksServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val preferences: SettingService,
    private val scheduler: Scheduler
) : GetFollowingWorksService {

    override fun first(): Single<Triple<List<NorlaliaWork>, PagingKey, Boolean>> {
        return auth.getToken()
            .flatMap {
                api.getFollowWorks(it)
            }
            .map {
                Triple(it.data.works, PagingKey(it.data.nextUrl), preferences.removeAds)
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }

    /**
     * nextUrl is passed to getNext unchanged.
     */
    override fun next(nextUrl: String): Single<Triple<List<NorlaliaWork>, PagingKey, Boolean>> {
        return auth.getToken()
            .flatMap {
                api.getNext(it, nextUrl)
            }
            .map {
                Triple(it.data.works, PagingKey(it.data.nextUrl), preferences.removeAds)
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
