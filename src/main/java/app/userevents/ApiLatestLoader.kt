package app.userevents

import app.support.LatestResponseMapper
import app.api.NorlaliaApi
import app.api.NorlaliaApiTransformers
import app.auth.AuthRepository

class ApiLatestLoader(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val scheduler: vg.n_2
) : LatestLoader {
    override fun loadLatest(page: Int): gh.m_2<*> {
        val token = api.observeAuthState()
        val request = gh.g_2(token, LatestFunction(this, page))
        // Responses pass through LatestResponseMapper and then withResult, and d applies this
        // loader's scheduler last.
        return NorlaliaApiTransformers.withResult(gh.j_2(request, LatestResponseMapper.INSTANCE)).d(scheduler)
    }
}
