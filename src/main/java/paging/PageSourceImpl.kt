package paging

import app.api.toResult
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.support.ErrorMapper
import app.support.ResultUnwrapper
import io.reactivex.rxjava3.core.Single as m_2
import io.reactivex.rxjava3.core.Scheduler as n_2

class PageSourceImpl(
    private val api: AuthRepository,
    val repository: NorlaliaApi,
    private val scheduler: n_2,
) : PageSource {
    /**
     * refresh is passed on as the repict flag and page as the size argument; results are
     * unwrapped, then errors mapped before ApiErrors.toResult.
     */
    override fun load(page: Int, refresh: Boolean): m_2<Any> =
                    api.observeAuthState().flatMap(ConditionalPageMapper(refresh, this, page)).map(ResultUnwrapper.getInstance(),
                ).doOnSuccess(ErrorMapper.instance,
            )
        .toResult().subscribeOn(scheduler)
}
