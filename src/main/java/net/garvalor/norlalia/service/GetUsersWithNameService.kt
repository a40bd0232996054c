/*
 * Loads pages of user summaries that match a fixed keyword. Each page comes back in a Triple with
 * the key for the following page and the stored remove-ads setting. The first call starts the name
 * search, and later calls follow the next URL carried in the paging key.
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

class GetUsersWithNameService(
    private val keyword: String,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val preferences: SettingService,
    private val scheduler: Scheduler
) : GetUsersService {

    /**
     * Connectivity is checked when execute is called, not on subscription, so a Single built while
     * offline fails even if the network returns before it is subscribed.
     */
    override fun execute(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> =
        if (!network.isNetworkConnected())
            Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        else
            auth.getToken()
                .flatMap {
                    // The keyword is used only for the first page; every later page is fetched
                    // from the URL the server returned.
                    if (pagingKey.existsNextPage) api.getNext(it, pagingKey.keyAsString)
                    else api.getUsersSearchName(it, keyword)
                }
                .map { Triple(it.data.userSummaries, PagingKey(it.data.nextUrl), preferences.removeAds) }
                .convertDomainException()
                .subscribeOn(scheduler)
}
