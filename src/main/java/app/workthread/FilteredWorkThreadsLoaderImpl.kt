/*
 * Likes or unlikes a thread in a work. The authorization from the auth repository goes to
 * FilteredWorkThreadsMapper, and FilteredWorkThreadsResponseMapper maps the response from that API
 * call.
 */
package app.workthread

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.api.toResult
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import support.FilteredWorkThreadsResponseMapper

class FilteredWorkThreadsLoaderImpl(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : WorkThreadsFilterLoader {

    override fun loadFilteredThreads(workId: Int, threadId: Int, isFilter: Boolean): Single<*> {
        val flatMapped = authRepository.observeAuthState().flatMap(FilteredWorkThreadsMapper(isFilter, this, workId, threadId))
        // subscribeOn sits last but moves the whole upstream subscription onto scheduler,
        // including the auth lookup and the API call.
        return flatMapped.map(FilteredWorkThreadsResponseMapper).toResult().subscribeOn(scheduler)
    }

}
