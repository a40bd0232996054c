package app.userevents

import app.brush.pattern.BrushPatterns
import app.api.NorlaliaApi
import app.api.NorlaliaApiTransformers
import app.auth.AuthRepository

class ApiKeywordLoader(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val scheduler: vg.n_2
) : KeywordLoader {
    override fun loadKeyword(page: Int, title: String): gh.m_2<*> {
        val token = api.observeAuthState()
        // The title parameter becomes KeywordFunction's keyword and is sent with each auth token.
        val request = gh.g_2(token, KeywordFunction(this, page, title))
        return NorlaliaApiTransformers.withResult(gh.j_2(request, BrushPatterns.Mirror)).d(scheduler)
    }
}
