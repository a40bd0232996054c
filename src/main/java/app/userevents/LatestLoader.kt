package app.userevents

interface LatestLoader {
    /**
     * ApiLatestLoader implements this by fetching with the auth token and page.
     */
    fun loadLatest(page: Int): gh.m_2<*>
}
