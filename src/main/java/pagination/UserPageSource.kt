package pagination

interface UserPageSource {
    /**
     * Returns a gh.m_2 for the given page number.
     */
    fun fetchUsers(page: Int): gh.m_2<*>
}
