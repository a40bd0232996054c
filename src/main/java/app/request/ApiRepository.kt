package app.request

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.UploadCallback
import app.support.o0_2
import gh.g_2
import gh.j_2
import gh.m_2
import vg.n_2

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
        val mapped = g_2(single, ResponseMapper<Any, Any>(this))
        return lk.a_2.b(j_2(mapped, o0_2.d)).d(scheduler)
    }
}
