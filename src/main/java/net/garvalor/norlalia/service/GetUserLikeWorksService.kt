/*
 * Loads pages of works a user liked, for the userId fixed at construction. It shares the
 * GetWorksService contract and the Quadruple result shape with GetUserEventWorksService. Each page
 * holds the works, the carousel items (empty when the response has none), the PagingKey from
 * nextUrl and the current removeAds flag. The first request uses getUserLikeWorks, and later ones
 * use getNext with the key's string form.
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
import net.garvalor.norlalia.common.model.application.Quadruple
import net.garvalor.norlalia.model.api.CarouselItem
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.network.Network

class GetUserLikeWorksService(
    private val userId: Int,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetWorksService {

    override fun execute(pagingKey: PagingKey): Single<Quadruple<List<NorlaliaWork>, List<CarouselItem>, PagingKey, Boolean>> {
        // This check runs at call time on the caller's thread, so the returned Single fails
        // without ever calling getToken.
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
            .flatMap { token ->
                // 次ページが存在するかどうか
                if (pagingKey.existsNextPage) {
                    // キーを元にresponseを取得してくる
                    api.getNext(token, pagingKey.keyAsString)
                } else {
                    // This is reached only for a key with no next page, so passing such a key
                    // again reloads the first page of likes.
                    api.getUserLikeWorks(token, userId)
                }
            }
            .map { response ->
                Quadruple<List<NorlaliaWork>, List<CarouselItem>, PagingKey, Boolean>(
                    response.data.works,
                    response.data.carousel?.items ?: listOf(),
                    PagingKey(response.data.nextUrl),
                    settingService.removeAds
                )
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
