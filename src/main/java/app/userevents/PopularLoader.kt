package app.userevents

interface PopularLoader {
    /**
     * ApiPopularLoader implements this, and responses are mapped twice before they reach callers.
     */
    fun loadPopular(page: Int): gh.m_2<*>
}
