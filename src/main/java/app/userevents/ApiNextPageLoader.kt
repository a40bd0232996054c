/*
 * Loads one page of user events. The token from observeAuthState feeds NextPageFunction, and
 * NextPageMapper turns the response into the events, the next paging key and the ad-free flag.
 * Failures become domain exceptions, and subscription runs on the given scheduler.
 */
package app.userevents

import app.settings.AppSettings
import app.api.NorlaliaApi
import app.api.toDomainException
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.application.PagingKey
import app.auth.AuthRepository

class ApiNextPageLoader(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val session: AppSettings,
    val scheduler: Scheduler
) : NextPageLoader {
    override fun loadNextPage(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>> {
        val token = authRepository.observeAuthState()
        // NextPageFunction and NextPageMapper both reach the API and session through this loader,
        // so each call reads the current settings.
        val request = token.flatMap(NextPageFunction(pagingKey, this))
        // The error mapping sits after map, so a failure inside NextPageMapper is also converted.
        return request.map(NextPageMapper(this))
            .onErrorResumeNext { Single.error(it.toDomainException()) }
            .subscribeOn(scheduler)
    }
}
