package pagination

interface UserListSourceByPage {
    /**
     * The page number goes unchanged to the implementation's API call.
     */
    fun fetchUsers(page: Int): gh.m_2<*>
}
