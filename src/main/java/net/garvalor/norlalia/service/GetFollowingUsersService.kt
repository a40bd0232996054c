/*
 * Fetches one page of the users that the user with userId follows. When offline, execute fails at
 * once. Otherwise it gets an auth token and, inside flatMap, calls getNext with the PagingKey's
 * key when existsNextPage is true, or getFollowingUsers for the first page.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import kotlin.Triple

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserSummary
import net.garvalor.norlalia.network.Network

class GetFollowingUsersService(
    private val userId: Int,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val preferences: SettingService,
    private val scheduler: Scheduler
) : GetUsersService {

    override fun execute(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> {
        if (!network.isNetworkConnected()) {
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        }

        return auth.getToken()
            .flatMap {
                if (pagingKey.existsNextPage) {
                    return@flatMap api.getNext(it, pagingKey.keyAsString)
                }
                return@flatMap api.getFollowingUsers(it, userId)
            }
            .map {
                // removeAds is read here for each response, so every page reports the setting as
                // it was when that page arrived; the new PagingKey comes from nextUrl and decides
                // the next call's branch.
                Triple(it.data.userSummaries, PagingKey(it.data.nextUrl), preferences.removeAds)
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
