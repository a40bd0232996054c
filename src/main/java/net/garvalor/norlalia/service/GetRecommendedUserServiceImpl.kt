/*
 * Fetches recommended users with an auth token and drops any entry whose user id equals the
 * signed-in user's id from settings. It pairs the remaining list with the removeAds flag. The
 * token request, API call and mapping run on the injected scheduler, and failures pass through
 * convertDomainException.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.api.NorlaliaUserSummary

class GetRecommendedUserServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetRecommendedUsersService {

    /**
     * settingService.userId and removeAds are read inside map, so their values at emission are
     * used, not those from when execute() was called.
     */
    override fun execute(): Single<Pair<List<NorlaliaUserSummary>, Boolean>> {
        return auth.getToken()
            .flatMap {
                api.getRecommendedUsers(it)
            }
            .map { it.data.recommendedUsers.filter { user -> user.user.id != settingService.userId } }
            .map { Pair(it, settingService.removeAds) }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
