/*
 * Fetches trending works page by page, paired with a PagingKey for the next page and the current
 * remove-ads setting. first and next share the same shape: an eager connectivity check that
 * returns a localized NetworkNotConnected error when offline, then a token fetch, one API call,
 * and a mapping into a Triple. first asks for the trend list, while next fetches whatever URL it
 * is given. All of the work after the check runs on scheduler.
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
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.network.Network

class GetTrendWorksServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val preferences: SettingService,
    private val scheduler: Scheduler
) : GetTrendWorksService {

    /**
     * Emits Triple(works, PagingKey(nextUrl), removeAds); the caller is expected to hand that
     * page's URL to next for the following page.
     */
    override fun first(): Single<Triple<List<NorlaliaWork>, PagingKey, Boolean>> {
        return if (!network.isNetworkConnected()) {
            Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(
                            R.string.error_network_connectivity
                        )
                    )
                )
            )
        } else {
            // getTrendWorks takes only the token, so the first page has no parameters to vary.
            auth.getToken().flatMap {
                api.getTrendWorks(it)
            }.map { response ->
                Triple(
                    first = response.data.works,
                    second = PagingKey(response.data.nextUrl),
                    third = preferences.removeAds
                )
            }.convertDomainException().subscribeOn(scheduler)
        }
    }

    /**
     * nextUrl is not checked here and goes straight to getNext together with a fresh token.
     */
    override fun next(nextUrl: String): Single<Triple<List<NorlaliaWork>, PagingKey, Boolean>> {
        return if (!network.isNetworkConnected()) {
            Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(
                            R.string.error_network_connectivity
                        )
                    )
                )
            )
        } else {
            auth.getToken().flatMap {
                api.getNext(it, nextUrl)
            }.map { response ->
                Triple(
                    first = response.data.works,
                    second = PagingKey(response.data.nextUrl),
                    third = preferences.removeAds
                )
            }.convertDomainException().subscribeOn(scheduler)
        }
    }
}
