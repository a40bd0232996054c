package app.userevents

interface KeywordLoader {
    /**
     * ApiKeywordLoader implements this by sending title as the keyword with the token.
     */
    fun loadKeyword(page: Int, title: String): gh.m_2<*>
}
