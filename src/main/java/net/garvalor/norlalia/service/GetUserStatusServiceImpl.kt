/*
 * Fetches, for the token's user, the user record and its warnings as an RxJava Single, paired in
 * response order.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.UserWarning

class GetUserStatusServiceImpl(
    private val authService: AuthService,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : GetUserStatusService {

    /**
     * Unlike the other services here, there is no connectivity check. Offline failures therefore
     * come from the token or API call and pass through convertDomainException, rather than
     * appearing as an upfront NetworkNotConnected error.
     */
    override fun execute(): Single<Pair<NorlaliaUser, List<UserWarning>>> {
        return authService.getToken()
            .flatMap {
                api.getUserWarnings(it)
            }
            .map {
                it.data.user to it.data.userWarnings
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
