package pagination

interface UserListSourceByKeyword {
    /**
     * Takes no parameters and returns a gh.m_2 per call.
     */
    fun source(): gh.m_2<*>
}
