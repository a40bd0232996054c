package app.request2

/**
 * Implemented by KeywordSourceImpl, which sends keyword to editRequestBoxText.
 */
interface KeywordSource {
    fun fetchByKeyword(keyword: String): gh.m_2<NorlaliaResponseResult<RequestBoxSettings>>
}
