/*
 * Loads a page of a user's followers. FollowerPagedMapper asks for the first page for userId or
 * follows the key's URL, and UserSummaryMapper shapes the reply.
 */
package app.data

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.settings.AppSettings
import app.user.UserPagingSource
import net.garvalor.norlalia.common.model.application.PagingKey

class UserPagedSource(
    val userId: Int,
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val session: AppSettings,
    val scheduler: io.reactivex.rxjava3.core.Scheduler
) : UserPagingSource {
    override fun loadPage(pagingKey: PagingKey): io.reactivex.rxjava3.core.Single<Any> {
        val flatMapped = authRepository.observeAuthState().flatMap(FollowerPagedMapper(pagingKey, this))
        // Unlike the pair-based sources, the result also carries the session's ad-free setting.
        return flatMapped.map(UserSummaryMapper(this))
            .toResult()
            .subscribeOn(scheduler)
    }
}
