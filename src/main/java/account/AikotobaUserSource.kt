package account

/**
 * The implementation sends aikotoba without waiting for an auth value.
 */
interface AikotobaUserSource {
    fun findUserByAikotoba(aikotoba: String): gh.m_2
}
