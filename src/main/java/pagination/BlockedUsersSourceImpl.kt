/*
 * Loads the blocked-user list. The auth token from AuthRepository feeds getBlockedUsers, and the
 * response becomes a Triple of users, the maxCount value and the current ad-free flag.
 */
package pagination

import app.api.ApiErrors
import app.api.NorlaliaApi
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import app.settings.AppSettings

class BlockedUsersSourceImpl(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val gateway: AppSettings,
    private val scheduler: Scheduler
) : BlockedUsersSource {

    /**
     * The ad-free flag is read inside map, so it reflects the setting when the response arrives.
     * subscribeOn moves the token lookup and the request onto the injected scheduler.
     */
    override fun source(): Single<Triple<List<NorlaliaUser>, Int, Boolean>> {
        return ApiErrors.toResult(
            authRepository.observeAuthState()
                .flatMap { token: String -> api.getBlockedUsers(token) }
                .map { response: NorlaliaResponse ->
                    Triple(
                        response.data.users,
                        response.data.maxCount,
                        gateway.isAdFree
                    )
                }
        ).subscribeOn(scheduler)
    }
}
