package app.request2

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class KeywordSourceImpl(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: vg.n_2,
) : KeywordSource {
    /**
     * Same chain as FlagSourceImpl, with KeywordMapper and KeywordResponseMapper in place of the
     * flag mappers.
     */
    override fun fetchByKeyword(keyword: String): gh.m_2<NorlaliaResponseResult<RequestBoxSettings>> {
        val authState = service.observeAuthState()
        val mapper = KeywordMapper(this, keyword)
        val flatMapped = gh.g_2(authState, mapper)
        return ApiErrors.handleErrors(gh.j_2(flatMapped, KeywordResponseMapper)).d(scheduler)
    }

}
