/*
 * Loads pages of users who liked a given work, in the same flow as the name search. It checks
 * connectivity, fetches a token, and calls either the first-page endpoint or the next URL. It then
 * wraps the summaries, the next paging key and the remove-ads setting in a Triple.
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

class GetWorkLikeUsersServiceImpl(
    private val workId: Int,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val preferences: SettingService,
    private val scheduler: Scheduler
) : GetUsersService {
    /**
     * Errors pass through convertDomainException, and the token fetch and request run on the
     * injected scheduler.
     */
    override fun execute(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> =
        if (!network.isNetworkConnected())
            Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        else
            auth.getToken()
                .flatMap {
                    // workId only selects the first page; any later page is requested from the
                    // paging key's URL.
                    if (pagingKey.existsNextPage) api.getNext(it, pagingKey.keyAsString)
                    else api.getWorkLikeUsers(it, workId)
                }
                .map { Triple(it.data.userSummaries, PagingKey(it.data.nextUrl), preferences.removeAds) }
                .convertDomainException()
                .subscribeOn(scheduler)
}
