package pagination

interface UserListSource {
    /**
     * Takes no arguments and returns a gh.m_2 per call.
     */
    fun source(): gh.m_2<*>
}
