package paging

import app.api.toResult
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

class PageSourceImpl(
    private val authRepository: AuthRepository,
    val api: NorlaliaApi,
    private val scheduler: Scheduler,
) : PageSource {
    /**
     * refresh is passed on as the repict flag and page as the work id; only the response data is
     * kept, and errors are mapped by toResult.
     */
    override fun load(page: Int, refresh: Boolean): Single<Any> =
        authRepository.observeAuthState().flatMap(ConditionalPageMapper<String, Single<NorlaliaResponse>>(refresh, this, page))
            .map<Any> { it.data }
            .toResult().subscribeOn(scheduler)
}
