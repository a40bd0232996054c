package app.request

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.UploadCallback
import io.reactivex.rxjava3.core.Single as m_2
import io.reactivex.rxjava3.core.Scheduler as n_2

class ApiRepository(
    val source: AuthRepository,
    val converter: NorlaliaApi,
    val cache: UploadCallback,
    val scheduler: n_2,
) : Loader {

    override fun load(): m_2<*> {
        val single = source.observeAuthState()
        // ResponseMapper is handed this repository so each result can reach its cache and
        // converter.
        val mapped = single.flatMap(ResponseMapper<Any, Any>(this))
        return ApiErrors.toResult(mapped.map { it.data.needsUpdate }).subscribeOn(scheduler)
    }
}
