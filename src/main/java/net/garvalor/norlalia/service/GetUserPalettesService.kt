/*
 * Pages through the palettes of one user, fixed at construction, as RxJava Singles. first()
 * requests that user's palette list, and next() follows a URL from an earlier result. Both share
 * the same offline check, token fetch, mapping and scheduling. Each palette is tagged with
 * isDorsaVan by comparing its owner id with the id stored in settings. Each result also carries a
 * PagingKey built from the response's nextUrl and the removeAds setting.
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
import net.garvalor.norlalia.model.api.NorlaliaPalette
import net.garvalor.norlalia.network.Network

class GetUserPalettesService(
    private val userId: Int,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetPalettesService {

    override fun first(): Single<Triple<List<NorlaliaPalette>, PagingKey, Boolean>> {
        // This is evaluated eagerly at call time. Offline, the returned Single fails with a
        // NetworkNotConnected DomainException whose message comes from string resources, and no
        // token or API call is made.
        return if (!network.isNetworkConnected()) {
            Single.error<Triple<List<NorlaliaPalette>, PagingKey, Boolean>>(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))
                )
            )
        } else {
            auth.getToken()
                .flatMap {
                    api.getUserPalettes(it, userId)
                }
                .map {
                    // Items are mutated in place and the same objects are returned. For example,
                    // with settingService.userId 7, a palette whose user.id is 7 gets isDorsaVan
                    // true and one with user.id 9 gets false.
                    Triple(
                        it.data.palettes.map { item ->
                            item.isDorsaVan = item.user.id == settingService.userId
                            item
                        },
                        PagingKey(it.data.nextUrl),
                        settingService.removeAds
                    )
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }

    /**
     * Takes the URL as a plain string rather than a PagingKey. Otherwise it repeats first() with
     * getNext in place of getUserPalettes, so any change to the mapping or the isDorsaVan tagging
     * must be made in both methods.
     */
    override fun next(nextUrl: String): Single<Triple<List<NorlaliaPalette>, PagingKey, Boolean>> {
        return if (!network.isNetworkConnected()) {
            Single.error<Triple<List<NorlaliaPalette>, PagingKey, Boolean>>(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))
                )
            )
        } else {
            auth.getToken()
                .flatMap {
                    api.getNext(it, nextUrl)
                }
                .map {
                    Triple(
                        it.data.palettes.map { item ->
                            item.isDorsaVan = item.user.id == settingService.userId
                            item
                        },
                        PagingKey(it.data.nextUrl),
                        settingService.removeAds
                    )
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
