package app.userevents

import app.support.TaggedResponseMapper
import app.api.NorlaliaApi
import app.api.NorlaliaApiTransformers
import app.auth.AuthRepository

class ApiTaggedLoader(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val scheduler: vg.n_2
) : TaggedLoader {
    override fun loadTagged(page: Int, tag: String?): gh.m_2<*> {
        val token = api.observeAuthState()
        // The tag becomes QueryFunction's query, and results pass through TaggedResponseMapper,
        // then withResult, then d with the scheduler.
        val request = gh.g_2(token, QueryFunction(this, page, tag))
        return NorlaliaApiTransformers.withResult(gh.j_2(request, TaggedResponseMapper.INSTANCE)).d(scheduler)
    }
}
