package app.userevents

import app.support.ApiResponseMapper
import app.api.NorlaliaApi
import app.api.NorlaliaApiTransformers
import app.auth.AuthRepository

class KeywordPageLoader(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val scheduler: vg.n_2
) : CategoryPageLoader {
    override fun loadCategoryPage(page: Int, category: String?): gh.m_2<*> {
        val token = api.observeAuthState()
        val request = gh.g_2(token, CategoryPageFunction(this, page, category))
        // Responses pass through ApiResponseMapper and then withResult before d is applied with
        // this loader's scheduler.
        return NorlaliaApiTransformers.withResult(gh.j_2(request, ApiResponseMapper.INSTANCE)).d(scheduler)
    }
}
