package app.userevents

import app.support.PopularResponseMapper
import app.support.SelectionMapper2
import app.api.NorlaliaApi
import app.api.NorlaliaApiTransformers
import app.auth.AuthRepository

class ApiPopularLoader(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val scheduler: vg.n_2
) : PopularLoader {
    override fun loadPopular(page: Int): gh.m_2<*> {
        val token = api.observeAuthState()
        val request = gh.g_2(token, PopularFunction(this, page))
        val mapped = gh.j_2(request, PopularResponseMapper.INSTANCE)
        // PopularResponseMapper is attached before SelectionMapper2, and withResult wraps only the
        // combined chain.
        return NorlaliaApiTransformers.withResult(gh.c_2(mapped, SelectionMapper2.INSTANCE)).d(scheduler)
    }
}
