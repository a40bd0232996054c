/*
 * Fetches the newest palettes from the API, official or not as set by the constructor flag, marks
 * each palette the current user owns, and returns the page with a next-page key and the remove-ads
 * setting. first() loads the initial page and next() follows the nextUrl taken from an earlier
 * key. Both fetch a token from AuthService before calling the API, and both fail at once with a
 * NetworkNotConnected DomainException when offline.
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
import net.garvalor.norlalia.model.api.NorlaliaPalette
import net.garvalor.norlalia.network.Network

class GetNewestPalettesService(
    private val official: Boolean,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val scheduler: Scheduler,
) : GetPalettesService {

    override fun first(): Single<Triple<List<NorlaliaPalette>, PagingKey, Boolean>> {
        // Connectivity is checked when first() is called, not on subscription, so a Single built
        // while online and subscribed later skips this check.
        return if (network.isNetworkConnected()) {
            auth.getToken()
                .flatMap { api.getPalettes(it, "newest", official) }
                .map { response ->
                    Triple(
                        response.data.palettes.map { palette ->
                            palette.apply {
                                // apply changes each palette in place, and isDorsaVan is true only
                                // when the palette owner's id equals the stored user id.
                                isDorsaVan = (palette.user.id == settingService.userId)
                                isOfficial = official  // ← ここで公式フラグを設定
                            }
                        },
                        PagingKey(response.data.nextUrl),
                        settingService.removeAds,
                    )
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        } else {
            // This error is neither moved to the scheduler nor passed through
            // convertDomainException, and its message is resolved at call time.
            Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity),
                    ),
                ),
            )
        }
    }

    /**
     * nextUrl goes to getNext unchanged, as it was taken from the key of an earlier page.
     */
    override fun next(nextUrl: String): Single<Triple<List<NorlaliaPalette>, PagingKey, Boolean>> {
        return if (network.isNetworkConnected()) {
            auth.getToken()
                .flatMap {
                    api.getNext(it, nextUrl)
                }
                .map { response ->
                    Triple(
                        response.data.palettes.map { palette ->
                            palette.apply {
                                isDorsaVan = (palette.user.id == settingService.userId)
                                isOfficial = official  // ← ここでも公式フラグを設定
                            }
                        },
                        PagingKey(response.data.nextUrl),
                        settingService.removeAds,
                    )
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        } else {
            Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity),
                    ),
                ),
            )
        }
    }
}
