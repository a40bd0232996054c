/*
 * Pages through the user list that getFollowed returns for the userId given at construction.
 * Offline calls fail at once with a NetworkNotConnected DomainException. Otherwise a token is
 * fetched and either the first page or the page at the paging key's URL is requested. Each result
 * is a Triple of user summaries, a PagingKey wrapping the response's next URL, and the stored
 * removeAds flag.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserSummary
import net.garvalor.norlalia.network.Network

class GetFollowedUsersService(
    private val userId: Int,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val preferences: SettingService,
    private val scheduler: Scheduler
) : GetUsersService {

    override fun execute(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> =
        when {
            network.isNetworkConnected().not() -> {
                Single.error(
                    DomainException(
                        DomainExceptionType.NetworkNotConnected(
                            resourceService.getString(
                                R.string.error_network_connectivity
                            )
                        )
                    )
                )
            }
            else -> {
                auth.getToken()
                    .flatMap { token ->
                        when {
                            // A key that has a next page is followed by URL through getNext, and
                            // userId is ignored. Otherwise getFollowed loads the first page, so
                            // callers pass the PagingKey from the previous result to continue.
                            pagingKey.existsNextPage -> {
                                api.getNext(
                                    idToken = token,
                                    url = pagingKey.keyAsString
                                )
                            }
                            else -> {
                                api.getFollowed(
                                    idToken = token,
                                    id = userId
                                )
                            }
                        }
                    }
                    .map {
                        // Wrapping nextUrl in a new PagingKey lets the caller pass it straight
                        // back into execute to get the next page.
                        Triple(it.data.userSummaries, PagingKey(it.data.nextUrl), preferences.removeAds)
                    }
                    .convertDomainException()
                    .subscribeOn(scheduler)
            }
        }
}
