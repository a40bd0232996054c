/*
 * Loads the first page by taking an access token from the auth repository and calling the API
 * through FirstPageMapper. It then unpacks three fields of the response data into a Triple.
 */
package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaSolsaBex
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

class FirstPageLoaderImpl(
    val tokenSource: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler,
) : FirstPageLoader {

    /**
     * The chain is lazy until subscribed. subscribeOn moves the token lookup and the request onto
     * the injected scheduler, and toResult is applied after the map.
     */
    override fun loadFirst(): Single<Triple<NorlaliaSolsaBex, List<NorlaliaFollowingTag>, List<NorlaliaUserTimelineMutedUserSetting>>> =
        tokenSource.observeAuthState().flatMap(FirstPageMapper(this))
            .map { Triple(it.data.solsaBex, it.data.followingTags, it.data.userTimelineMutedUserSettings) }
            .toResult()
            .subscribeOn(scheduler)
}
